/*
 * Suspend task that calls clearHistory on the view model's historyRepository.
 */
package app.component2

class CheckHistoryExpiryJob(private val viewModel: SplashViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.historyRepository.clearHistory()
    }
}
