package app.downloads

/**
 * Suspend block run when deleting downloads is confirmed.
 */
class DeleteDownloadsCoroutine(
    private val viewModel: DownloadsBaseViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Delegates entirely to the repository and returns nothing to the caller.
        viewModel.downloadsRepository.clearProgress()
    }
}
