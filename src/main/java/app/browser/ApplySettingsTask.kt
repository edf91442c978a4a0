package app.browser

import com.tv.browser.open.common.model.Settings
import kotlin.coroutines.Continuation

/**
 * The task ApplySettingsAction launches: saves the settings with the dark mode chosen on the
 * page, and hands them to the page (BrowserViewModel.settings), which applies the mode.
 */
class ApplySettingsTask(
    private val viewModel: BrowserViewModel,
    private val settings: Settings,
    private val darkMode: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        val updated = settings.copy(darkMode = darkMode)
        viewModel.settingsRepository.saveSettings(updated)
        viewModel.settings.postValue(updated)
    }
}
