/*
 * Saves a playlist's name, URL and numeric subtype through the playlist repository.
 */
package playlist

suspend fun PlaylistImportViewModel.savePlaylist(name: String, url: String, subtype: Int) {
    playlistRepository.savePlaylist(name, url, subtype)
}
