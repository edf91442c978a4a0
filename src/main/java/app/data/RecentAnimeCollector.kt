/*
 * Maps each emitted RecentAnimeDto list to a RecentItem list with convertDto and emits it to the
 * downstream collector in the same order.
 */
package app.data

import app.dto.RecentAnimeDto
import app.dto.convertDto
import com.tv.browser.open.common.model.RecentItem
import kotlinx.coroutines.flow.FlowCollector

class RecentAnimeCollector(private val downstream: FlowCollector<List<RecentItem>>) :
    FlowCollector<List<RecentAnimeDto>> {

    override suspend fun emit(value: List<RecentAnimeDto>) {
        downstream.emit(value.map { it.convertDto() })
    }

}
