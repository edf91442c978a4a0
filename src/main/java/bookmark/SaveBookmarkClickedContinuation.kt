package bookmark

import com.tv.browser.open.common.model.Bookmark

/**
 * Returns null when the repository has no bookmark for this url.
 */
suspend fun AddBookmarkViewModel.saveBookmarkClickedContinuation(url: String): Bookmark? {
    return this.repository.findByUrl(url)
}
