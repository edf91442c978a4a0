/*
 * Removes a controlled site from the site repository by its id.
 */
package parentcontrol

import com.tv.browser.open.common.model.ControlledSite

suspend fun SecurityViewModel.deleteControlledSite(site: ControlledSite) {
    siteRepository.remove(
        site.id,
    )
}
