package main

/** The main screen's component, under the name that the no-internet screen imports. */
typealias MainComponent = app.main2.MainComponent
