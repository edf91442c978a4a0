package app.profile.confidentiality

import com.tv.browser.open.common.model.Settings
import kotlin.coroutines.Continuation

/**
 * File-private suspend extension; it needs a coroutine and this file's scope.
 */
private suspend fun ConfidentialityViewModel.updateCloseIncognito() = settingsRepository.get()

/** The settings read that the change starts from, as the block that launchTask runs. */
class UpdateCloseIncognitoCoroutine(private val viewModel: ConfidentialityViewModel, completion: Continuation<*>?) : suspend () -> Settings {
    override suspend fun invoke(): Settings = viewModel.updateCloseIncognito()
}
