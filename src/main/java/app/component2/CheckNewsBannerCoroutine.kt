/*
 * Suspend task returning the view model's newsRepository sports news result.
 */
package app.component2

class CheckNewsBannerCoroutine(private val viewModel: SplashViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.newsRepository.getSportsNews()
    }
}
