/*
 * Adapts a collector of RecentItem lists so it can receive DTO lists, converting each element with
 * MoviesTvRecentMapper before forwarding the whole list.
 */
package app.data

import app.dto.MoviesTvRecentDto
import app.dto.MoviesTvRecentMapper
import com.tv.browser.open.common.model.RecentItem
import kotlinx.coroutines.flow.FlowCollector

class RecentItemsCollector(private val collector: FlowCollector<List<RecentItem>>) : FlowCollector<List<MoviesTvRecentDto>> {
    override suspend fun emit(value: List<MoviesTvRecentDto>) = collector.emit(value.map(MoviesTvRecentMapper::convertDto))
}
