/*
 * Defines four modes; Undefined comes first, so its ordinal is zero.
 */
package app.di;

public enum PlaylistMode {
    Undefined,
    AddPlaylist,
    WatchPlaylist,
    Channels
}
