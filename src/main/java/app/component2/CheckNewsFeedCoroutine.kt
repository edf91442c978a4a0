/*
 * Suspend task returning the view model's newsRepository world news result.
 */
package app.component2

class CheckNewsFeedCoroutine(private val viewModel: SplashViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.newsRepository.getWorldNews()
    }
}
