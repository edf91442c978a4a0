/*
 * Maps each list emitted by the upstream ControlledSiteDto flow to a list of ControlledSite
 * through convertDto, emitting once per upstream emission in the same order.
 */
package app.data

import app.dto.ControlledSiteDto
import app.dto.convertDto
import com.tv.browser.open.common.model.ControlledSite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ControlledSitesFlow(private val upstream: Flow<List<ControlledSiteDto>>) : Flow<@JvmSuppressWildcards List<ControlledSite>> {
    override suspend fun collect(collector: FlowCollector<List<ControlledSite>>) =
        upstream.collect { dto ->
            collector.emit(
                dto.map { it.convertDto() }.toList()
            )
        }
}
