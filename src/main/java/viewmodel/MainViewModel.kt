package viewmodel

/** The main screen's view model, under the name that the Bookmarks page imports it by. */
typealias MainViewModel = app.main2.MainViewModel
