/*
 * Deletes the given playlist through the playlist repository.
 */
package playlist

import com.tv.browser.open.common.model.IptvPlaylist

suspend fun PlaylistDetailViewModel.deletePlaylist(data: IptvPlaylist) {
    playlistRepository.deletePlaylist(data)
}
