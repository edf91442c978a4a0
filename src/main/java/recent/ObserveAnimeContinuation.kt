/*
 * A suspend lambda that, when invoked, returns the recent-item list flow from the view model's
 * repository getAll().
 */
package recent

import com.tv.browser.open.common.model.RecentItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class ObserveAnimeContinuation(val recentViewModel: RecentViewModel, completion: Continuation<*>? = null) :
    suspend () -> Flow<List<RecentItem>> {

    override suspend fun invoke() = recentViewModel.recentRepository.getAll()
        
}
