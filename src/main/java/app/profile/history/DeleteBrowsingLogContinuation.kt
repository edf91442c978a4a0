package app.profile.history

import com.tv.browser.open.common.model.History

/**
 * Inserts the given entry through the view model's repository, so callers can pass a previously
 * removed entry back.
 */
suspend fun deleteBrowsingLogContinuation(viewModel: HistoryViewModel, history: History) {
    viewModel.historyRepository.insertHistory(history)
}
