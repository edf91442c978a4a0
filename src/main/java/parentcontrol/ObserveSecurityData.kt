/*
 * Returns whatever the site repository's getState call yields, for the security view model.
 */
package parentcontrol

suspend fun SecurityViewModel.observeData() =
    siteRepository.getState()
