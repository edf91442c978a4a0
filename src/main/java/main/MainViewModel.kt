package main

/** The main screen's view model, under the name that the pages import it by. */
typealias MainViewModel = app.main2.MainViewModel
