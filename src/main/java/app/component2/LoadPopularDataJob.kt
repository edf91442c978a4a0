/*
 * Suspend task returning the popular list from the popularRepository field.
 */
package app.component2

class LoadPopularDataJob(private val viewModel: SplashViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.popularRepository.getPopularList()
    }
}
