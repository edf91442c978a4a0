package recent

class ObserveHistoryContinuation(val recentViewModel: RecentViewModel) {

    /**
     * The limit of 8 is fixed here, not supplied by the caller.
     */
    suspend operator fun invoke() = recentViewModel.recentRepository.getLimited(8)
        
}
