/*
 * Converts the movie/TV item into a recent model and saves it through the view model's
 * recentRepository, from a coroutine.
 */
package app.home3

import com.tv.browser.open.common.model.MoviesTvItem
import com.tv.browser.open.common.model.dto.toRecentModel

class MoviesTvClickHandler(
    private val viewModel: HomeViewModel,
    private val movieTvItem: MoviesTvItem
) {
    suspend fun saveRecent() {
        val model = movieTvItem.toRecentModel()
        viewModel.recentRepository.saveRecent(model)
    }
}
