package app.news

import com.tv.browser.open.common.model.NewsItem

/**
 * Delegates to the repository's local news and caches nothing here.
 */
internal suspend fun NewsViewModel.loadBusinessNews() : List<NewsItem> = newsRepository.getLocalNews()
