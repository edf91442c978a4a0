package bookmark

import com.tv.browser.open.common.model.Bookmark
import kotlinx.coroutines.flow.Flow

/**
 * Returns the repository flow unchanged, so collectors see every list it emits.
 */
suspend fun BookmarkViewModel.observeDataContinuation(): Flow<List<Bookmark>> {
    return repository.getAll()
}
