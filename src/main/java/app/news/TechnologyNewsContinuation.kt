package app.news

/**
 * Private to this file and suspending, so call it only from a coroutine.
 */
private suspend fun NewsViewModel.loadTechnologyNews() = repository.getTopNews()
