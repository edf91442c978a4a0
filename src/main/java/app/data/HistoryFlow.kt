package app.data

import app.dto.HistoryDto
import app.dto.convertDto
import com.tv.browser.open.common.model.History
import e1.e1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l7.e4_2

internal class HistoryFlow(
    private val upstream: Flow<e1_2<HistoryDto>>,
) : Flow<e1_2<History>> {
    override suspend fun collect(collector: FlowCollector<e1_2<History>>) =
        upstream.collect {
            // One emission per upstream value, built by e4_2.Q with convertDto applied to the
            // HistoryDto values.
            collector.emit(e4_2.Q(it) { input -> input.convertDto() })
        }
}
