package app.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Pages a Room query with LIMIT and OFFSET; the key is the position of a page's first row.
 * Subclasses turn a page's rows into items in [convertRows]. A write to one of [tables]
 * invalidates the source, and the pager then starts a new one.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    val sourceQuery: RoomSQLiteQuery,
    val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    /** The row count of the query, -1 until the first load has counted it. */
    val countTotal = AtomicInteger(-1)

    val registered = AtomicBoolean(false)

    val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            LimitOffsetLoadCoroutine(this@LimitOffsetPagingSource, params)()
        }

    /** Reloads around the row the user last saw. */
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    companion object {
        /** Loads the page that [params] ask for out of [itemCount] rows. */
        fun <Value : Any> queryPage(
            source: LimitOffsetPagingSource<Value>,
            params: LoadParams<Int>,
            itemCount: Int,
        ): LoadResult<Int, Value> {
            val key = params.key ?: 0
            val limit = if (params is LoadParams.Prepend && key < params.loadSize) key else params.loadSize
            val offset = when (params) {
                is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
                is LoadParams.Append -> key
                is LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) else key
            }
            val args = source.sourceQuery.argCount
            val query = RoomSQLiteQuery.acquire("SELECT * FROM ( ${source.sourceQuery.sql} ) LIMIT ? OFFSET ?", args + 2)
            query.copyArgumentsFrom(source.sourceQuery)
            query.bindLong(args + 1, limit.toLong())
            query.bindLong(args + 2, offset.toLong())
            val data = try {
                source.db.query(query).use { source.convertRows(it) }
            } finally {
                query.release()
            }
            val next = offset + data.size
            return LoadResult.Page(
                data = data,
                prevKey = if (offset <= 0 || data.isEmpty()) null else offset,
                nextKey = if (data.isEmpty() || next >= itemCount) null else next,
                itemsBefore = offset,
                itemsAfter = maxOf(0, itemCount - next),
            )
        }
    }
}

/** Counts the rows of the source's query, keeps the count, and loads the first page. */
internal fun <Value : Any> countAndLoad(
    source: LimitOffsetPagingSource<Value>,
    params: PagingSource.LoadParams<Int>,
): PagingSource.LoadResult<Int, Value> {
    val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${source.sourceQuery.sql} )", source.sourceQuery.argCount)
    query.copyArgumentsFrom(source.sourceQuery)
    val itemCount = try {
        source.db.query(query).use { if (it.moveToFirst()) it.getInt(0) else 0 }
    } finally {
        query.release()
    }
    source.countTotal.set(itemCount)
    return LimitOffsetPagingSource.queryPage(source, params, itemCount)
}
