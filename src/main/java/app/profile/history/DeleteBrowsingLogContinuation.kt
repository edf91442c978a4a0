package app.profile.history

import com.tv.browser.open.common.model.History

/**
 * Deletes the given entry through the view model's repository.
 */
suspend fun deleteBrowsingLogContinuation(viewModel: HistoryViewModel, history: History) {
    viewModel.historyRepository.deleteHistory(history)
}
