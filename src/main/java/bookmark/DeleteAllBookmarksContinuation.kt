package bookmark

/**
 * Removes every bookmark at once; this function asks for no confirmation.
 */
suspend fun BookmarkViewModel.deleteAllBookmarksContinuation() {
    this.repository.clearAll()
}

/** The clearing of the bookmarks table, as the block that BookmarksViewModel.onButtonDeleteAllClicked hands launchTask. */
class DeleteAllBookmarksContinuation(private val viewModel: BookmarkViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend () -> Unit {
    override suspend fun invoke() = viewModel.deleteAllBookmarksContinuation()
}
