package app.news

import com.tv.browser.open.common.model.NewsItem
import kotlin.coroutines.Continuation

/**
 * Private to this file and suspending, so call it only from a coroutine.
 */
private suspend fun NewsViewModel.loadSportNews() = repository.getFinanceNews()

/** The Sport row's load, as the suspend block that LoadTechNewsAction hands launchTask. */
class SportNewsContinuation(private val viewModel: NewsViewModel, completion: Continuation<*>?) : suspend () -> List<NewsItem> {
    override suspend fun invoke(): List<NewsItem> = viewModel.loadSportNews()
}
