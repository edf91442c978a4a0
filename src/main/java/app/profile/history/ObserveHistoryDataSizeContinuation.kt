package app.profile.history

import androidx.lifecycle.MutableLiveData
import com.tv.browser.open.common.model.History

/**
 * Returns the repository's live data of recent entries; observers see its later updates without
 * calling again.
 */
suspend fun observeHistoryDataSizeContinuation(viewModel: HistoryViewModel): MutableLiveData<List<History>> {
    return viewModel.historyRepository.getRecent()
}
