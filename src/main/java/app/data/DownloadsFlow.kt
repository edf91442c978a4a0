/*
 * Wraps a flow of DownloadDto lists and re-emits each as a list of Downloads converted by
 * convertDto, one emission per upstream list.
 */
package app.data

import app.dto.DownloadDto
import app.dto.convertDto
import com.tv.browser.open.common.model.Downloads
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadsFlow(private val upstream: Flow<List<DownloadDto>>) : Flow<@JvmSuppressWildcards List<Downloads>> {
    override suspend fun collect(collector: FlowCollector<List<Downloads>>) =
        upstream.collect { dto ->
            collector.emit(
                dto.map { it.convertDto() }
            )
        }
}
