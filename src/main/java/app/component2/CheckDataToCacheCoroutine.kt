/*
 * Suspend task returning whatever the view model's settingsRepository get call yields.
 */
package app.component2

class CheckDataToCacheCoroutine(private val viewModel: SplashViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.settingsRepository.get()
    }
}
