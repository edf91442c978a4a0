/*
 * A suspend lambda that, when invoked, returns the repository's getLimited flow of recent-item
 * lists, passing a limit of 8.
 */
package recent

import com.tv.browser.open.common.model.RecentItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class ObserveHistoryContinuation(val recentViewModel: RecentViewModel, completion: Continuation<*>? = null) :
    suspend () -> Flow<List<RecentItem>> {

    override suspend fun invoke() = recentViewModel.recentRepository.getLimited(8)
        
}
