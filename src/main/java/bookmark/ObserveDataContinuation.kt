package bookmark

import com.tv.browser.open.common.model.Bookmark
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * Returns the repository flow unchanged, so collectors see every list it emits.
 */
suspend fun BookmarksViewModel.observeDataContinuation(): Flow<List<Bookmark>> {
    return repository.getAll()
}

/** The bookmark list as a flow, as the block that BookmarksViewModel observes through launchSafely. */
class ObserveDataContinuation(private val viewModel: BookmarksViewModel, completion: Continuation<*>?) :
    suspend () -> Flow<List<Bookmark>> {
    override suspend fun invoke(): Flow<List<Bookmark>> = viewModel.observeDataContinuation()
}
