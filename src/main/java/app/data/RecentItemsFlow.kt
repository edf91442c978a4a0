/*
 * Wraps an upstream flow of DTO lists; each collect subscribes upstream through a new
 * RecentItemsCollector, so mapping runs per emission and per collector.
 */
package app.data

import app.dto.MoviesTvRecentDto
import com.tv.browser.open.common.model.RecentItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentItemsFlow(private val upstream: Flow<List<MoviesTvRecentDto>>) : Flow<@JvmSuppressWildcards List<RecentItem>> {
    override suspend fun collect(collector: FlowCollector<List<RecentItem>>) {
        upstream.collect(RecentItemsCollector(collector))
    }
}
