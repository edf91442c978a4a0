package recent

/**
 * Suspends until the repository clears recent entries; call only from a coroutine.
 */
suspend fun RecentViewModel.deleteAllRecentCoroutine() { recentRepository.clearRecent() }

/** Delete all on the Recent page, as the block that the page hands launchTask. */
class DeleteAllRecentCoroutine(private val recentViewModel: RecentViewModel) : suspend () -> Unit {
    override suspend fun invoke() = recentViewModel.deleteAllRecentCoroutine()
}
