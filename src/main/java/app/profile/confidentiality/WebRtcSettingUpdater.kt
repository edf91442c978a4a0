/*
 * Writes the chosen WebRTC flag into the loaded settings through the view model.
 */
package app.profile.confidentiality

import com.tv.browser.open.common.model.Settings

class WebRtcSettingUpdater(
  private val webRtcEnabled: Boolean,
  private val viewModel: ConfidentialityViewModel
) : (Settings) -> Unit {
  override fun invoke(settings: Settings) {
    // Does not write when the flag is unchanged.
    if (settings.enableWebRtc != webRtcEnabled) {
      viewModel.updateSettings(settings.copy(enableWebRtc = webRtcEnabled))
    }
  }
}
