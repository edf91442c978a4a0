package bookmark

import androidx.navigation.t_2

suspend fun AddBookmarkViewModel.addBookmarkDoSaveContinuation(title: String, url: String) {
    val faviconUrl = t_2.i(url)
    // The stored value is computed from url alone, and the last argument is always null.
    this.repository.saveBookmark(title, url, faviconUrl, null)
}

/** The save of a new bookmark (url, then the typed name as its title), as the block that SaveBookmarkLambda hands launchTask. */
class SaveBookmarkContinuation(
    private val viewModel: AddBookmarkViewModel,
    private val url: String,
    private val name: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.addBookmarkDoSaveContinuation(title = name, url = url)
}
