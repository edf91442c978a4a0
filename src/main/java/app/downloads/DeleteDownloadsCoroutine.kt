package app.downloads

/**
 * Suspend block run when deleting downloads is confirmed.
 */
class DeleteDownloadsCoroutine(
    private val viewModel: DownloadsBaseViewModel
) : suspend () -> Unit {

    /** The form DeleteDownloadsActivity calls, with the continuation slot of the compiled form. */
    constructor(viewModel: DownloadsBaseViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel)

    override suspend fun invoke() {
        // Delegates entirely to the repository and returns nothing to the caller.
        viewModel.downloadsRepository.clearProgress()
    }
}
