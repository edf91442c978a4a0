/*
 * Declares a suspending InfoDataViewModel extension returning themeRepository.getCurrent().
 */
package app.profile.info

suspend fun InfoDataViewModel.loadTermsOfUse() =
    themeRepository.getCurrent()
