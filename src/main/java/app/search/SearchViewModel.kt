package app.search

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.repository.HistoryRepository
import app.repository.SettingsRepository
import app.repository.SuggestionsRepository
import com.tv.browser.open.common.model.History
import com.tv.browser.open.common.model.Settings
import com.tv.browser.open.common.model.Suggestion
import android.app.Application

class SearchViewModel(
    private val suggestionsRepository: SuggestionsRepository,
    private val settingsRepository: SettingsRepository,
    private val historyRepository: HistoryRepository,
    application: Application
) : BaseViewModel(application) {

    val settingsLiveData = MutableLiveData<Settings>()
    val historyLiveData = MutableLiveData<List<History>>()
    val suggestionsLiveData = MutableLiveData<List<Suggestion>>()

    /**
     * Both loads start at construction and run independently. Each value is set only in its
     * success callback, so it stays unset until that load succeeds.
     */
    init {
        launchSafely({ settingsRepository.loadSettings() }, success = { settings ->
            settingsLiveData.value = settings
        })
        launchSafely({ historyRepository.getAll()}, success = { history ->
            historyLiveData.value = history
        })
    }

    /**
     * The query may be null. On failure the list is set to empty, so observers clear any earlier
     * suggestions.
     */
    fun onSearchTextChanged(query: String?, lang: String) {
        launchTask(
            body = {
                suggestionsRepository.resolveUrl(query, lang)
            },
            onSuccess = { suggestions ->
                suggestionsLiveData.value = suggestions
            },
            onFailure = {
                suggestionsLiveData.value = listOf()
            })
    }

}
