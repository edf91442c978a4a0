/*
 * Converts each emitted list of IptvPlaylistDto into a list of IptvPlaylist with convertDto and
 * forwards it, in the same order, to the wrapped downstream collector.
 */
package app.data

import app.dto.IptvPlaylistDto
import app.dto.convertDto
import com.tv.browser.open.common.model.IptvPlaylist
import kotlinx.coroutines.flow.FlowCollector

class IptvPlaylistCollector(private val downstream: FlowCollector<List<IptvPlaylist>>) :
    FlowCollector<List<IptvPlaylistDto>> {

    override suspend fun emit(value: List<IptvPlaylistDto>) {
        downstream.emit(value.map { it.convertDto() })
    }

}
