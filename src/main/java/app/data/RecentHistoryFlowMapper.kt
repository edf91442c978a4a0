/*
 * Adapts a flow of RecentHistoryDto lists into RecentItem lists. Each collect call starts upstream
 * collection and converts the emissions through a RecentHistoryCollector.
 */
package app.data

import app.dto.RecentHistoryDto
import com.tv.browser.open.common.model.RecentItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentHistoryFlowMapper(private val upstream: Flow<List<RecentHistoryDto>>) :
    Flow<@JvmSuppressWildcards List<RecentItem>> {

    override suspend fun collect(collector: FlowCollector<List<RecentItem>>) {
        upstream.collect(RecentHistoryCollector(collector))
    }

}
