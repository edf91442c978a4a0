/*
 * A settings callback that writes the chosen close-incognito-tabs value through the view model.
 */
package app.profile.confidentiality

import com.tv.browser.open.common.model.Settings

class CloseIncognitoSettingUpdater(
  private val closeIncognito: Boolean,
  private val viewModel: ConfidentialityViewModel
) : (Settings) -> Unit {
  override fun invoke(settings: Settings) {
    // Skips the write when the value already matches.
    if (settings.closeIncognitoTabs != closeIncognito) {
      viewModel.updateSettings(settings.copy(closeIncognitoTabs = closeIncognito))
    }
  }
}
