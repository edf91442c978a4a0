/*
 * Suspend task returning the newsRepository entertainment news result untyped.
 */
package app.component2

class CheckNewsCoroutine(private val viewModel: SplashViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.newsRepository.getEntertainmentNews()
    }
}
