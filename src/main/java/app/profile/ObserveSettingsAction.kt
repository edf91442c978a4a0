package app.profile

import com.tv.browser.open.common.model.Settings

class ObserveSettingsAction(private val viewModel: ProfileViewModel) {
  /**
   * Suspends for a single loaded value, not a stream of updates.
   */
  suspend operator fun invoke(): Settings = viewModel.settingsRepository.loadSettings()
}
