/*
 * Exposes a flow of IptvPlaylistDto lists as IptvPlaylist lists. Collection stays lazy, and each
 * upstream emission is converted by an IptvPlaylistCollector.
 */
package app.data

import app.dto.IptvPlaylistDto
import com.tv.browser.open.common.model.IptvPlaylist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IptvPlaylistFlowMapper(private val upstream: Flow<List<IptvPlaylistDto>>) : Flow<@JvmSuppressWildcards List<IptvPlaylist>> {

    override suspend fun collect(collector: FlowCollector<List<IptvPlaylist>>) {
        upstream.collect(IptvPlaylistCollector(collector))
    }

}
