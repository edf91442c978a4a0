/*
 * Adapts a flow of BookmarkDto lists into a flow of Bookmark lists, converting each element with
 * convertDto and emitting one list per upstream list.
 */
package app.data

import app.dto.BookmarkDto
import app.dto.convertDto
import com.tv.browser.open.common.model.Bookmark
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookmarksFlow(private val upstream: Flow<List<BookmarkDto>>) : Flow<@JvmSuppressWildcards List<Bookmark>> {
    override suspend fun collect(collector: FlowCollector<List<Bookmark>>) =
        upstream.collect { dto ->
            collector.emit(
                dto.map { it.convertDto() }.toList()
            )
        }
}
