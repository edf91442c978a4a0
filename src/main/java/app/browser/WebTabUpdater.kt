/*
 * Keeps the activity's tab state in step with a new URL.
 */
package app.browser

import com.tv.browser.open.browse.BrowserActivity

class WebTabUpdater(private val activity: BrowserActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        // A null tab state stays null; otherwise a copy with the new URL replaces it.
        activity.webTabState = activity.webTabState?.copy(
            url = url
        )
    }
}
