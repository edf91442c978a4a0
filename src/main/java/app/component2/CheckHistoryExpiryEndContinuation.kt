/*
 * Used as onComplete of the history-clearing job: copies the settings with lastHistoryRemoval set
 * to the given time, then saves that copy.
 */
package app.component2

import app.base2.launchTask
import com.tv.browser.open.common.model.Settings

class CheckHistoryExpiryEndContinuation(
    private val settings: Settings,
    private val time: Long,
    private val viewModel: SplashViewModel
) : () -> Unit {
    override fun invoke() {
        // Store the time of this history removal
        val updatedSettings = settings.copy(lastHistoryRemoval = time)
        // RefreshTask runs as onComplete of the save, not straight away.
        viewModel.launchTask(
            SaveSettingsCoroutine(viewModel, updatedSettings),
            onComplete = RefreshTask(viewModel)
        )
    }
}
