package recent

import com.tv.browser.open.common.model.RecentItem

class DeleteRecentItemContinuation(val recentViewModel: RecentViewModel, val item: RecentItem, completion: kotlin.coroutines.Continuation<*>? = null) : suspend () -> Unit {

    override suspend fun invoke() {
        // Hands the item to the repository's deleteRecent, which removes it from its type's table.
        recentViewModel.recentRepository.deleteRecent(item)
    }
        
}
