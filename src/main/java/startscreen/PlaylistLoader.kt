package startscreen

import com.tv.browser.open.common.model.IptvPlaylist
import playlist2.PlaylistViewModel
import kotlin.coroutines.Continuation

/**
 * The start menu's load task: the saved playlists, from which the menu is built.
 */
class PlaylistLoader(
    private val viewModel: PlaylistViewModel,
    completion: Continuation<*>?
) : suspend () -> List<IptvPlaylist> {

    override suspend fun invoke(): List<IptvPlaylist> = viewModel.iptvPlaylistRepository.all
}
