package recent

import com.tv.browser.open.common.model.RecentItem

class DeleteRecentItemContinuation(val recentViewModel: RecentViewModel, val item: RecentItem) {

    suspend operator fun invoke() {
        // Hands the item to the repository's addRecent and suspends until it returns.
        recentViewModel.recentRepository.addRecent(item)
    }
        
}
