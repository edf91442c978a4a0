package startscreen

/** The start menu's view model under the name that the start screen imports. */
typealias PlaylistViewModel = playlist2.PlaylistViewModel
