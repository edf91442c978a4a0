package app.profile.confidentiality

/**
 * File-private suspend extension; it needs a coroutine and this file's scope.
 */
private suspend fun ConfidentialityViewModel.updateCloseIncognito() = settingsRepository.get()
