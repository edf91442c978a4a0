/*
 * Suspend task returning the default result from the moviesTvRepository field.
 */
package app.component2

class LoadMoviesTvDataJob(private val viewModel: SplashViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.moviesTvRepository.getDefault()
    }
}
