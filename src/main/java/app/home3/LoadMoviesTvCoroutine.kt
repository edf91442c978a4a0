package app.home3

import com.tv.browser.open.common.model.MoviesTvCategory
import kotlin.coroutines.Continuation

/**
 * File-private suspend extension, callable only from coroutines within this file.
 */
private suspend fun HomeViewModel.loadMoviesTv() = moviesTvRepository.getAll()

/** The Movies & TV row's load (the categories of moviesTv.json), as the block that loadNews hands launchTask. */
class LoadMoviesTvCoroutine(private val viewModel: HomeViewModel, completion: Continuation<*>? = null) :
    suspend () -> List<MoviesTvCategory> {
    override suspend fun invoke(): List<MoviesTvCategory> = viewModel.loadMoviesTv()
}
