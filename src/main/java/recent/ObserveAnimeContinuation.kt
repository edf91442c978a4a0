package recent

class ObserveAnimeContinuation(val recentViewModel: RecentViewModel) {

    /**
     * Returns every recent entry from the repository, with no limit applied.
     */
    suspend operator fun invoke() = recentViewModel.recentRepository.getAll()
        
}
