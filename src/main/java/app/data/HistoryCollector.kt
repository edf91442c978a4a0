/*
 * Converts each emitted list of HistoryDto into a list of History with convertDto and passes it to
 * the wrapped downstream collector.
 */
package app.data

import app.dto.HistoryDto
import app.dto.convertDto
import com.tv.browser.open.common.model.History
import kotlinx.coroutines.flow.FlowCollector

class HistoryCollector(private val downstream: FlowCollector<List<History>>) :
    FlowCollector<List<HistoryDto>> {

    override suspend fun emit(value: List<HistoryDto>) {
        downstream.emit(value.map { it.convertDto() })
    }

}
