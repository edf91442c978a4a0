/*
 * Converts the anime item into a recent model and saves it through the view model's
 * recentRepository, from a coroutine.
 */
package app.home3

import com.tv.browser.open.common.model.AnimeItem
import com.tv.browser.open.common.model.dto.toRecentModel

class AnimeClickHandler(
    private val viewModel: HomeViewModel,
    private val animeItem: AnimeItem
) {
    suspend fun saveRecent() {
        val model = animeItem.toRecentModel()
        viewModel.recentRepository.saveRecent(model)
    }
}
