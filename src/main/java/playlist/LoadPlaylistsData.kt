/*
 * Returns the playlist repository's active playlists for the playlists view model.
 */
package playlist

suspend fun PlaylistsViewModel.loadData() =
    playlistRepository.getActive()
