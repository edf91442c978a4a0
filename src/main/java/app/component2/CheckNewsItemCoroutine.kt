/*
 * Suspend task returning the view model's newsRepository top news result.
 */
package app.component2

class CheckNewsItemCoroutine(private val viewModel: SplashViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.newsRepository.getTopNews()
    }
}
