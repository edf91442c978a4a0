package app.news

/** The News page's component under the name the page uses; getInstance keeps one. */
typealias NewsComponent = AppComponent
