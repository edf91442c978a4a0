package app.iptv.model

import app.di.PlaylistMode

/**
 * One entry of the IPTV start menu: its label, its icon and the screen it leads to. Equality
 * compares all three, which the menu adapter's diff relies on.
 */
data class ActionItem(
    @JvmField val title: String,
    @JvmField val iconRes: Int,
    @JvmField val destination: PlaylistMode
)
