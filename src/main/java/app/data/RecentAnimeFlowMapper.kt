/*
 * Presents a flow of RecentAnimeDto lists as RecentItem lists. Collecting it collects upstream and
 * sends every emission through a RecentAnimeCollector for conversion.
 */
package app.data

import app.dto.RecentAnimeDto
import com.tv.browser.open.common.model.RecentItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentAnimeFlowMapper(private val upstream: Flow<List<RecentAnimeDto>>) :
    Flow<@JvmSuppressWildcards List<RecentItem>> {

    override suspend fun collect(collector: FlowCollector<List<RecentItem>>) {
        upstream.collect(RecentAnimeCollector(collector))
    }

}
