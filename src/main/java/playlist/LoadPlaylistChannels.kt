/*
 * Looks up a playlist by URL through the playlist repository, for the import screen.
 */
package playlist

suspend fun PlaylistImportViewModel.loadPlaylistChannels(url: String) =
    playlistRepository.findByUrl(url)
