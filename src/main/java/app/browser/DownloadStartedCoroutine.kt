/*
 * Writes a queued download's row in the downloads table; onDownloadStarted passes its size in as
 * startTime.
 */
package app.browser

import app.model.DownloadData

suspend fun BrowserViewModel.downloadStartedCoroutine(downloadId : Long, downloadInfo: DownloadData, startTime: Long) {
    // A null mime type is saved as an empty string.
    downloadsRepository.saveRecord(
        downloadId,
        downloadInfo.url,
        downloadInfo.contentDisposition,
        downloadInfo.mimeType ?: "",
        startTime
    )
}
