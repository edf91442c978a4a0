package bookmark

/** The Bookmarks page's view model, under the name that the page and its tasks use. */
typealias BookmarkViewModel = BookmarksViewModel
