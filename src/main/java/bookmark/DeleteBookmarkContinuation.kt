package bookmark

import com.tv.browser.open.common.model.Bookmark

/**
 * Deletion goes by id only, so other bookmark fields do not matter.
 */
suspend fun BookmarkViewModel.deleteBookmarkContinuation(bookmark: Bookmark) {
    val id = bookmark.id
    this.repository.deleteBookmark(id)
}

/** The delete of one bookmark, as the block that BookmarksViewModel.onDeleteBookmarkClicked hands launchTask. */
class DeleteBookmarkContinuation(
    private val viewModel: BookmarkViewModel,
    private val bookmark: Bookmark,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.deleteBookmarkContinuation(bookmark)
}
