package app.paging

import app.database.InvalidationTracker
import app.database.withTransaction
import app.pager.PagingSource
import app.util.PagingUtil

class LimitOffsetLoadCoroutine(private val source: LimitOffsetPagingSource<Any>, private val params: PagingSource.LoadParams<Int>) {

	suspend operator fun invoke(): PagingSource.LoadResult<Int, Any> {
		// compareAndSet makes sure the observer is added only once, even when loads run
		// concurrently.
		if (source.registered.compareAndSet(false, true)) {
			val tracker = source.db.invalidationTracker
			tracker.addObserver(InvalidationTracker.WeakObserver(tracker, source.observer))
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
		// Syncing and refreshing here lets a write made during the query set invalid before it is
		// checked, so a stale page is discarded.
		tracker.syncTriggers()
		tracker.refreshRunnable.run()
		return if (source.callback.invalid) {
			PagingUtil.INVALID
		} else result
	}
}
