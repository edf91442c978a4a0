package app.main

/** The main screen's page interface, under the name that the Movies & TV page implements. */
interface MainSection : Refreshable
