/*
 * Suspend action that saves the clicked item, converted to a recent model, through the view
 * model's recent repository.
 */
package app.home

import com.tv.browser.open.common.model.MoviesTvItem
import com.tv.browser.open.common.model.dto.toRecentModel

class ItemClickedCoroutine(private val viewModel: MoviesTvViewModel, private val item: MoviesTvItem) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.recentRepository.saveRecent(item.toRecentModel())
    }
}
