package bookmark

import androidx.navigation.t_2

suspend fun AddBookmarkViewModel.addBookmarkDoSaveContinuation(title: String, url: String) {
    val faviconUrl = t_2.i(url)
    // The stored value is computed from url alone, and the last argument is always null.
    this.repository.saveBookmark(title, url, faviconUrl, null)
}
