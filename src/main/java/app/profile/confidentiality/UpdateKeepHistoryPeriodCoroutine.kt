package app.profile.confidentiality

import com.tv.browser.open.common.model.Settings
import kotlin.coroutines.Continuation

/**
 * File-private suspend extension, usable only from coroutines declared in this file.
 */
private suspend fun ConfidentialityViewModel.updateKeepHistoryPeriod() = settingsRepository.get()

/** The settings read that the change starts from, as the block that launchTask runs. */
class UpdateKeepHistoryPeriodCoroutine(private val viewModel: ConfidentialityViewModel, completion: Continuation<*>?) : suspend () -> Settings {
    override suspend fun invoke(): Settings = viewModel.updateKeepHistoryPeriod()
}
