/*
 * Reads the current settings once from the view model's repository.
 */
package app.profile

import com.tv.browser.open.common.model.Settings

class AdBlockClickedAction(private val viewModel: ProfileViewModel) {
  suspend operator fun invoke(): Settings = viewModel.settingsRepository.get()
}
