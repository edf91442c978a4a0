/*
 * Clears every stored history entry through the view model's repository.
 */
package app.profile.history

suspend fun deleteHistoryYesContinuation(viewModel: HistoryRefreshViewModel) {
    viewModel.historyRepository.clearHistory()
}
