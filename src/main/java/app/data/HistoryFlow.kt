package app.data

import app.dto.HistoryDto
import app.dto.convertDto
import com.tv.browser.open.common.model.History
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryFlow(
    private val upstream: Flow<PagingData<HistoryDto>>,
) : Flow<PagingData<History>> {
    override suspend fun collect(collector: FlowCollector<PagingData<History>>) =
        upstream.collect {
            // One emission per upstream value, with convertDto applied to the HistoryDto values.
            collector.emit(it.map { input -> input.convertDto() })
        }
}
