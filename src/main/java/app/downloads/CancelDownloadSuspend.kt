package app.downloads

import com.tv.browser.open.common.model.Downloads

suspend fun cancelDownload(viewModel: DownloadsViewModel, download: Downloads) {
    // Only the stored progress record is removed here.
    viewModel.downloadsRepository.removeProgress(download.id)
}

/**
 * cancelDownload as the block DownloadsFragment launches: CancelDownloadSuspend(viewModel, item,
 * null), the null standing where the compiled form takes its continuation.
 */
class CancelDownloadSuspend(
    private val viewModel: DownloadsViewModel,
    private val download: Downloads,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = cancelDownload(viewModel, download)
}
