package app.home3

/** Runs the anime repository call in the view model's coroutine scope. */
fun HomeViewModel.loadAnime() {
    // Only clearCache is called. Nothing here reloads the anime list.
    launchTask { animeRepository.clearCache() }
}
