package app.downloads

import com.tv.browser.open.common.model.Downloads

suspend fun deleteDownload(viewModel: DownloadsViewModel, download: Downloads) {
    // Only the stored progress record is removed here.
    viewModel.downloadsRepository.removeProgress(download.id)
}
