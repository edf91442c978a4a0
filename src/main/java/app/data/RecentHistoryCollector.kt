/*
 * Converts every emitted RecentHistoryDto list into RecentItem values with convertDto and forwards
 * the resulting list, in order, to the downstream collector.
 */
package app.data

import app.dto.RecentHistoryDto
import app.dto.convertDto
import com.tv.browser.open.common.model.RecentItem
import kotlinx.coroutines.flow.FlowCollector

class RecentHistoryCollector(private val downstream: FlowCollector<List<RecentItem>>) :
    FlowCollector<List<RecentHistoryDto>> {

    override suspend fun emit(value: List<RecentHistoryDto>) {
        downstream.emit(value.map { it.convertDto() })
    }

}
