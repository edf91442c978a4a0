package recent

class ObserveMoviesContinuation(val recentViewModel: RecentViewModel) {

    /**
     * Delegates to getLatest; no count or filter is passed from here.
     */
    suspend operator fun invoke() = recentViewModel.recentRepository.getLatest()
        
}
