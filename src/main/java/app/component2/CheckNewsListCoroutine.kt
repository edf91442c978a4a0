/*
 * Suspend task returning the view model's newsRepository tech news result.
 */
package app.component2

class CheckNewsListCoroutine(private val viewModel: SplashViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.newsRepository.getTechNews()
    }
}
