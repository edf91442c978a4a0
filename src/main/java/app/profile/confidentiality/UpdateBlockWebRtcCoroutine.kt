package app.profile.confidentiality

/**
 * File-private suspend extension; it can only run inside a coroutine here.
 */
private suspend fun ConfidentialityViewModel.updateBlockWebRtc() = settingsRepository.get()
