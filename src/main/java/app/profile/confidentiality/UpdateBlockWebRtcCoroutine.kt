package app.profile.confidentiality

import com.tv.browser.open.common.model.Settings
import kotlin.coroutines.Continuation

/**
 * File-private suspend extension; it can only run inside a coroutine here.
 */
private suspend fun ConfidentialityViewModel.updateBlockWebRtc() = settingsRepository.get()

/** The settings read that the change starts from, as the block that launchTask runs. */
class UpdateBlockWebRtcCoroutine(private val viewModel: ConfidentialityViewModel, completion: Continuation<*>?) : suspend () -> Settings {
    override suspend fun invoke(): Settings = viewModel.updateBlockWebRtc()
}
