package jb

/** The played playlist's channels under the name that the channels screen fills them by. */
typealias PlaybackCache = store.ChannelStore
