/*
 * Adds a page's history row, filed under the view model's current historyType.
 */
package app.browser

suspend fun BrowserViewModel.visitedHistoryLogger(title: String,url: String) {
    historyRepository.addHistory(
        title,
        url,
        extractDomain(url),
        historyType
    )
}
