package search

/** The search screens' component under the name that the search screen imports. */
typealias SearchComponent = com.tv.browser.open.search.SearchComponent
