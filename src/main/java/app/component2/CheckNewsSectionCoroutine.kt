/*
 * Suspend task returning the view model's newsRepository local news result.
 */
package app.component2

class CheckNewsSectionCoroutine(private val viewModel: SplashViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.newsRepository.getLocalNews()
    }
}
