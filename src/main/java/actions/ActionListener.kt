package actions

import com.tv.browser.open.common.model.WebTabState

/**
 * What the browser's actions panel (BrowseActionsView) asks its page to do; BrowserActivity
 * implements it.
 */
interface ActionListener {
    fun onCloseClicked()
    fun onSearchClicked()
    fun onHomeClicked()
    fun onIncognitoToggled()
    fun onUrlEntered(url: String)
    fun onReloadClicked()
    fun onTabSelected(tabState: WebTabState)
    fun onBackClicked()
    fun onForwardClicked()
    fun onDarkModeClicked()
    fun onZoomInClicked()
    fun onZoomOutClicked()
    fun onScreenshotClicked()

    /** The panel's bookmark button: bookmarks the page shown. */
    fun onBookmarkClicked() {}
}
