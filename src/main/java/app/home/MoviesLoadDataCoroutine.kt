/*
 * Suspend action returning the default movie and TV list from the view model's repository.
 */
package app.home

import com.tv.browser.open.common.model.MovieTvModel

class MoviesLoadDataCoroutine(private val viewModel: MoviesTvViewModel) : suspend () -> List<MovieTvModel> {

    override suspend operator fun invoke(): List<MovieTvModel> {
        return viewModel.moviesTvRepository.getDefault()
    }
}
