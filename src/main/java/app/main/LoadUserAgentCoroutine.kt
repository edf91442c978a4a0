package app.main

/**
 * Suspend block of the view model's user agent loading: returns what the repository yields.
 */
class LoadUserAgentCoroutine(
    private val viewModel: BrowserViewModel,
    completion: kotlin.coroutines.Continuation<*>? = null
) : suspend () -> Any? {

    /**
     * Result is untyped Any?, so callers must cast the repository value themselves.
     */
    override suspend fun invoke(): Any? {
        return viewModel.settingsRepository.get()
    }
}
