package app.profile.confidentiality

/**
 * File-private suspend extension, usable only from coroutines declared in this file.
 */
private suspend fun ConfidentialityViewModel.updateKeepHistoryPeriod() = settingsRepository.get()
