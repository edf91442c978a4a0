package app.profile.general

import android.app.Application
import app.base2.launchTask
import app.profile.BaseProfileViewModel
import app.repository.SettingsRepository
import com.tv.browser.open.common.model.Settings
import kotlin.coroutines.Continuation

/**
 * The General page: the search engine, the browser's user agent and dark mode, each kept in the
 * settings by its title.
 */
class GeneralViewModel(settingsRepository: SettingsRepository, application: Application) :
    BaseProfileViewModel(settingsRepository, application) {

    fun setSearchEngine(title: String) = change { it.copy(searchEngine = title) }

    fun setUserAgent(title: String) = change { it.copy(userAgent = title) }

    /** Reads the settings and saves them changed, when the change alters them. */
    private fun change(change: (Settings) -> Settings) {
        launchTask(UpdateDarkModeAction(this, null), onSuccess = { settings ->
            val changed = change(settings)
            if (changed != settings) updateSettings(changed)
        })
    }
}

/** The settings that a dark-mode change starts from, as the block that launchTask runs. */
class UpdateDarkModeAction(private val viewModel: GeneralViewModel, completion: Continuation<*>?) : suspend () -> Settings {
    override suspend fun invoke(): Settings = viewModel.settingsRepository.get()
}

/** Saves dark mode as the switch shows it, when it differs from the settings read. */
class DarkModeUpdater(private val viewModel: GeneralViewModel, private val darkMode: Boolean) : (Settings) -> Unit {
    override fun invoke(settings: Settings) {
        if (settings.darkMode != darkMode) {
            viewModel.updateSettings(settings.copy(darkMode = darkMode))
        }
    }
}
