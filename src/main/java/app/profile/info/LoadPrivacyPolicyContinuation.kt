/*
 * Declares a suspending InfoDataViewModel extension returning themeRepository.getCount().
 */
package app.profile.info

suspend fun InfoDataViewModel.loadPrivacyPolicy() =
    themeRepository.getCount()
