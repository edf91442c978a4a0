/*
 * Supplies a suspend NewsViewModel extension returning the repository's entertainment news.
 */
package app.news

internal suspend fun NewsViewModel.loadWorldNews() = repository.getEntertainmentNews()
