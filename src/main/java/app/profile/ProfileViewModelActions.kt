package app.profile

import com.tv.browser.open.common.model.Settings

/** The toolbar's Shield on the profile screen: the settings that the ad-block switch starts from. */
suspend fun ProfileViewModel.switchAdBlock(): Settings = AdBlockClickedAction(this)()

/** Flips ad-block in the settings read by switchAdBlock, saves them and announces the new state. */
fun ProfileViewModel.onAdBlockSwitched(settings: Settings) = ToggleAdBlockAction(this)(settings)
