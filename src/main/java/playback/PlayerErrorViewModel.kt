package playback

/** The error screen's view model under the name that the screen imports. */
typealias PlayerErrorViewModel = player.PlayerDataViewModel
