/*
 * Flips the ad-blocking flag on a copy of the given settings, publishes the new flag as a toast
 * event, then saves the copy in a launched task.
 */
package app.profile

import app.base2.launchTask
import com.tv.browser.open.common.model.Settings

class ToggleAdBlockAction(private val viewModel: ProfileViewModel) : (Settings) -> Unit {
  override fun invoke(settings: Settings) {
    val newSetting = settings.copy(blockAds = !settings.blockAds)
    viewModel.toastEvent.value = newSetting.blockAds
    viewModel.launchTask {
      viewModel.settingsRepository.saveSettings(newSetting)
    }
  }
}
