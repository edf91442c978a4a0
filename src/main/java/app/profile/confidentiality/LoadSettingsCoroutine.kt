package app.profile.confidentiality

import com.tv.browser.open.common.model.Settings
import kotlin.coroutines.Continuation

/** The settings read that SettingsLoaderViewModel starts with, as the block that launchTask runs. */
class LoadSettingsCoroutine(private val viewModel: SettingsLoaderViewModel, completion: Continuation<*>?) : suspend () -> Settings {
    override suspend fun invoke(): Settings = viewModel.settingsRepository.get()
}
