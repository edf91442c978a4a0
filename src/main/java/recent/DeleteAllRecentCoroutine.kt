package recent

/**
 * Suspends until the repository clears recent entries; call only from a coroutine.
 */
suspend fun RecentViewModel.deleteAllRecentCoroutine() { recentRepository.clearRecent() }
