package app.home

/**
 * Loads the default movie and TV items from the view model's repository as a suspend lambda.
 */
class MoviesLoadDataCoroutine(private val viewModel: MoviesTvViewModel) : suspend () -> List<HomeListModel<MoviesTvItem>> {

    override suspend operator fun invoke(): List<HomeListModel<MoviesTvItem>> {
        return viewModel.moviesTvRepository.getDefault()
    }
}
