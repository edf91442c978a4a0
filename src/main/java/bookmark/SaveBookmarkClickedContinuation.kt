package bookmark

import com.tv.browser.open.common.model.Bookmark

/**
 * Returns null when the repository has no bookmark for this url.
 */
suspend fun AddBookmarkViewModel.saveBookmarkClickedContinuation(url: String): Bookmark? {
    return this.repository.findByUrl(url)
}

/** The look-up of a bookmark by URL, as the block that AddBookmarkViewModel.saveBookmark hands launchTask. */
class SaveBookmarkClickedContinuation(
    private val viewModel: AddBookmarkViewModel,
    private val url: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Bookmark? {
    override suspend fun invoke(): Bookmark? = viewModel.saveBookmarkClickedContinuation(url)
}
