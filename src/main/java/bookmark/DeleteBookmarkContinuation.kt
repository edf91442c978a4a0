package bookmark

import com.tv.browser.open.common.model.Bookmark

/**
 * Deletion goes by id only, so other bookmark fields do not matter.
 */
suspend fun BookmarkViewModel.deleteBookmarkContinuation(bookmark: Bookmark) {
    val id = bookmark.id
    this.repository.deleteBookmark(id)
}
