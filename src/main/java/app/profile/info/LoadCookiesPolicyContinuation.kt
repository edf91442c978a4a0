/*
 * Declares a suspending InfoDataViewModel extension returning themeRepository.getSuggestions().
 */
package app.profile.info

suspend fun InfoDataViewModel.loadCookiesPolicy() =
    themeRepository.getSuggestions()
