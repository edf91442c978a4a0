package app.search

/** The search screens' component under the name that the main screen's Search page uses. */
typealias SearchComponent = com.tv.browser.open.search.SearchComponent
