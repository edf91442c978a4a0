/*
 * Suspend task returning the view model's newsRepository finance news result.
 */
package app.component2

class CheckNewsDetailCoroutine(private val viewModel: SplashViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.newsRepository.getFinanceNews()
    }
}
