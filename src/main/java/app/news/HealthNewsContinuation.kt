package app.news

import com.tv.browser.open.common.model.NewsItem
import kotlin.coroutines.Continuation

/**
 * Private to this file and suspending, so call it only from a coroutine.
 */
private suspend fun NewsViewModel.loadHealthNews() = repository.getSportsNews()

/** The Health row's load, as the suspend block that LoadEntertainmentNewsAction hands launchTask. */
class HealthNewsContinuation(private val viewModel: NewsViewModel, completion: Continuation<*>?) : suspend () -> List<NewsItem> {
    override suspend fun invoke(): List<NewsItem> = viewModel.loadHealthNews()
}
