/*
 * Makes a flow of HistoryDto lists collectable as History lists: each collect call collects
 * upstream through a HistoryCollector that converts every emission.
 */
package app.data

import app.dto.HistoryDto
import com.tv.browser.open.common.model.History
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HistoryFlowMapper(private val upstream: Flow<List<HistoryDto>>) : Flow<@JvmSuppressWildcards List<History>> {

    override suspend fun collect(collector: FlowCollector<List<History>>) {
        upstream.collect(HistoryCollector(collector))
    }

}
