/*
 * Looks up a stored playlist by the URL of the given playlist.
 */
package playlist

import com.tv.browser.open.common.model.IptvPlaylist

suspend fun PlaylistDetailViewModel.handleIptvPlaylist(data: IptvPlaylist) =
    playlistRepository.findByUrl(
        data.url,
    )
