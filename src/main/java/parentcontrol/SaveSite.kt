/*
 * Stores a site name and an optional, nullable domain through the site repository.
 */
package parentcontrol

suspend fun AddSiteParentControlViewModel.saveSite(name: String, domain: String?) {
    siteRepository.putString(name, domain)
}
