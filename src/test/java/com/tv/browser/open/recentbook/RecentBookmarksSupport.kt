package com.tv.browser.open.recentbook

import bookmark.ApplicationComponentHolder
import com.tv.browser.open.data.DataTestSupport

/** Shared steps of the Recent and Bookmarks tests. */
object RecentBookmarksSupport {
    /** A new process: besides the data, the pages' components (kept in static holders) start over. */
    fun restart() {
        DataTestSupport.restart()
        ApplicationComponentHolder.Instance.component = null
        recent.AppComponent.ComponentHolder.component = null
    }
}
