package app.anime

import app.base2.BaseViewModel

/*
 * The Anime page's names for its component and view model, and the load it asks the view model for.
 */

typealias AnimeViewModel = HomeViewModel

/** Loads the anime list (the kept sessions, else the feed's newest episodes) into animeList. */
@Suppress("UNCHECKED_CAST")
fun HomeViewModel.loadData() {
    val block: suspend () -> Any = { animeRepository.loadCache() }
    BaseViewModel.launchTask(this, block as Function1<*, *>, null, null, AnimeListObserver(this), null, 22, null)
}

/** launchTask { ... }: the block alone. */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchTask(block: suspend () -> T) =
    BaseViewModel.launchTask(this, block as Function1<*, *>, null, null, null, null, 30, null)
