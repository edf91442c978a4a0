package app.component2

import app.base2.launchTask
import com.tv.browser.open.common.model.Settings

/**
 * The middle of the start-up news loads: top, technology and local news one after another, then
 * the chain goes on with [SyncSettingsTask] and the same settings.
 */
class CompleteSettingsCoroutine(
    private val viewModel: SplashViewModel,
    private val settings: Settings
) : () -> Unit {
    override fun invoke() {
        viewModel.launchTask(CheckNewsItemCoroutine(viewModel), onComplete = {
            viewModel.launchTask(CheckNewsListCoroutine(viewModel), onComplete = {
                viewModel.launchTask(CheckNewsSectionCoroutine(viewModel), onComplete = {
                    SyncSettingsTask(viewModel, settings).invoke()
                })
            })
        })
    }
}
