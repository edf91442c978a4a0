package bookmark

import kotlin.coroutines.Continuation

/**
 * The "delete all bookmarks" confirmation's task as the Java dialog listener
 * (app.webview.DialogClickHandler) launches it: every bookmark is removed.
 */
class DeleteAllBookmarksContinuation(
    private val viewModel: BookmarksViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.repository.clearAll()
    }
}
