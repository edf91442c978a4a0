package refresh

/** The main screen's page interface, under the name that the Home page imports. */
typealias Refreshable = app.main.Refreshable
