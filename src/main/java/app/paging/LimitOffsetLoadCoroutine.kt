/*
 * Loads one page for a limit/offset paging source, registering its invalidation observer once and
 * counting rows only on the first load.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.room.withTransaction

class LimitOffsetLoadCoroutine<Value : Any>(private val source: LimitOffsetPagingSource<Value>, private val params: PagingSource.LoadParams<Int>) {

	suspend operator fun invoke(): PagingSource.LoadResult<Int, Value> {
		if (source.registered.compareAndSet(false, true)) {
			source.db.invalidationTracker.addWeakObserver(source.observer)
		}
		val itemCount = source.countTotal.get()
		// a negative count means nothing was loaded yet: load the first page inside a transaction
		if (itemCount < 0) {
			return source.db.withTransaction {
				countAndLoad(source, params)
			}
		}
		val result = LimitOffsetPagingSource.queryPage(source, params, itemCount)
		val tracker = source.db.invalidationTracker
		// The tracker is synced before source.invalid is read, so the check takes in table changes
		// found by that refresh.
		tracker.refreshVersionsSync()
		return if (source.invalid) {
			PagingSource.LoadResult.Invalid()
		} else result
	}
}
