/*
 * Suspend task that persists the given Settings through settingsRepository;
 * CheckHistoryExpiryEndContinuation runs it with the updated removal time.
 */
package app.component2

import com.tv.browser.open.common.model.Settings

class SaveSettingsCoroutine(
    private val viewModel: SplashViewModel,
    private val settings: Settings
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.settingsRepository.saveSettings(settings)
    }
}
