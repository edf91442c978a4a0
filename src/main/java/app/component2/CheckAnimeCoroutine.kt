/*
 * Suspend task that refreshes the view model's animeRepository when invoked.
 */
package app.component2

class CheckAnimeCoroutine(private val viewModel: SplashViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.animeRepository.refresh()
    }
}
