/*
 * Stores a finished download's size through updatePosition, once onDownloadStarted's row write for
 * that id has finished.
 */
package app.browser

suspend fun BrowserViewModel.downloadCompletedCoroutine(downloadId : Long, size : Long) {
    downloadsRepository.updatePosition(downloadId, size)
}
