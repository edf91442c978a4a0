package app.news

import com.tv.browser.open.common.model.NewsItem
import kotlin.coroutines.Continuation

/**
 * Delegates to the repository's local news and caches nothing here.
 */
internal suspend fun NewsViewModel.loadBusinessNews() : List<NewsItem> = newsRepository.getLocalNews()

/** The Business row's load, as the suspend block that LoadWorldNewsAction hands launchTask. */
class LoadBusinessNewsCoroutine(private val viewModel: NewsViewModel, completion: Continuation<*>?) : suspend () -> List<NewsItem> {
    override suspend fun invoke(): List<NewsItem> = viewModel.loadBusinessNews()
}
