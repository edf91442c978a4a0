package bookmark

/**
 * Removes every bookmark at once; this function asks for no confirmation.
 */
suspend fun BookmarkViewModel.deleteAllBookmarksContinuation() {
    this.repository.clearAll()
}
