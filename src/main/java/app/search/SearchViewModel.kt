/*
 * Keeps settings, history and search suggestions in LiveData for the search screen. Construction
 * starts two loads whose successes fill the settings and history LiveData, while each text change
 * resolves suggestions through the URL resolver. The secondary constructor takes the settings and
 * history repositories from the application's component, so the application must implement
 * ComponentProvider.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.base2.launchSafelyFlow
import app.base2.launchTask
import app.component.ComponentProvider
import app.repository.HistoryRepository
import app.repository.SettingsRepository
import app.repository.UrlResolver as SuggestionsRepository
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

    /** The form ServiceProvider (id 23) builds: the other repositories come from the app component. */
    constructor(suggestionsRepository: SuggestionsRepository, application: Application) : this(
        suggestionsRepository,
        (application as ComponentProvider).component.settingsRepository,
        (application as ComponentProvider).component.historyRepository,
        application
    )

    /**
     * Each of these holds no value until its first successful load or resolve.
     */
    val settingsLiveData = MutableLiveData<Settings>()
    val historyLiveData = MutableLiveData<List<History>>()
    val suggestionsLiveData = MutableLiveData<List<Suggestion>>()

    init {
        launchSafelyFlow({ settingsRepository.loadSettings() }, onSuccess = { settings ->
            settingsLiveData.value = settings
        })
        launchSafelyFlow({ historyRepository.getAll()}, onSuccess = { history ->
            historyLiveData.value = history
        })
    }

    /**
     * Each call launches its own task, and a failure posts an empty list so earlier suggestions
     * are cleared. The query may be null and is passed on unchanged.
     */
    fun onSearchTextChanged(query: String?, lang: String) {
        launchTask(
            block = {
                suggestionsRepository.resolveUrl(query, lang)
            },
            onSuccess = { suggestions ->
                suggestionsLiveData.value = suggestions
            },
            onError = {
                suggestionsLiveData.value = listOf()
            })
    }

}
