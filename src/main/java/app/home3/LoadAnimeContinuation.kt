package app.home3

import com.tv.browser.open.common.model.AnimeItem
import kotlin.coroutines.Continuation

/** Runs the anime repository call in the view model's coroutine scope. */
fun HomeViewModel.loadAnime() {
    // Only clearCache is called. Nothing here reloads the anime list.
    launchTask { animeRepository.clearCache() }
}

/** The Anime row's load (the feed's newest episodes), as the block that LoadHomeDataAction hands launchTask. */
class LoadAnimeContinuation(private val viewModel: HomeViewModel, completion: Continuation<*>?) : suspend () -> List<AnimeItem> {
    override suspend fun invoke(): List<AnimeItem> = viewModel.animeRepository.clearCache()
}
