package app.main2

import app.model.OpenUrlData
import app.profile.SettingsCategory
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.WebTabState

/**
 * TabManager as its callers use it: static calls from Kotlin and Java, and openTab with the named
 * arguments that each screen passes. The lists and the work are TabLists'; this object shares its
 * lists, so both names see one set of tabs.
 */
object TabManager {
    @JvmField
    val listeners: ArrayList<TabListener> = TabLists.listeners

    @JvmField
    val tabsListeners: ArrayList<TabsLoadListener> = TabLists.tabsListeners

    @JvmField
    val tabs: ArrayList<WebTabState> = TabLists.tabs

    @JvmField
    val incognitoTabs: ArrayList<WebTabState> = TabLists.incognitoTabs

    /** The Java callers' form: set bits of mask leave title (2), thumbnail (4) and type (8) at their defaults. */
    @JvmStatic
    fun openTab(
        tabUrl: String, tabTitle: String?, tabThumbnail: String?, tabType: HistoryType?,
        isIncognito: Boolean, function2: Function2<*, *, *>, mask: Int
    ) = TabLists.openTab(tabUrl, tabTitle, tabThumbnail, tabType, isIncognito, function2, mask)

    /** Adds a tab at the front of its list and hands it to action with the data it was opened from. */
    fun openTab(
        url: String,
        title: String = "",
        thumbnail: String? = null,
        type: HistoryType = HistoryType.Default,
        isIncognito: Boolean = false,
        action: (OpenUrlData, WebTabState) -> Unit
    ) = TabLists.openTab(url, title, thumbnail, type, isIncognito, action, 0)

    // openTab under the parameter names that single screens use.
    fun openTab(url: String, title: String, viewType: HistoryType, isIncognito: Boolean, action: (OpenUrlData, WebTabState) -> Unit) =
        openTab(url, title, null, viewType, isIncognito, action)

    fun openTab(url: String, title: String, isIncognito: Boolean, historyType: HistoryType, action: (OpenUrlData, WebTabState) -> Unit) =
        openTab(url, title, null, historyType, isIncognito, action)

    fun openTab(url: String, title: String, type: HistoryType, launcher: Function2<*, *, *>, background: Boolean) =
        TabLists.openTab(url, title, null, type, background, launcher, 0)

    fun openTab(url: String, title: String, isIncognito: Boolean, onOpened: Function2<*, *, *>) =
        TabLists.openTab(url, title, null, HistoryType.Default, isIncognito, onOpened, 0)

    fun openTab(url: String, isIncognito: Boolean, onOpen: (OpenUrlData, WebTabState) -> Unit) =
        openTab(url, "", isIncognito = isIncognito, action = onOpen)

    fun openTab(url: String, tabType: HistoryType, privateMode: Boolean, callback: Function2<*, *, *>) =
        TabLists.openTab(url, "", null, tabType, privateMode, callback, 0)

    fun openTab(url: String, historyType: HistoryType, title: String, incognito: Boolean, callback: Function2<*, *, *>) =
        TabLists.openTab(url, title, null, historyType, incognito, callback, 0)

    @JvmStatic
    fun createTab(url: String?, isIncognito: Boolean): WebTabState = TabLists.INSTANCE.createTab(url.orEmpty(), isIncognito)

    @JvmStatic
    fun updateTab(webTabState: WebTabState, isEvent: Boolean) = TabLists.INSTANCE.updateTab(webTabState, isEvent)

    @JvmStatic
    fun closeTab(webTabState: WebTabState) = TabLists.INSTANCE.closeTab(webTabState)

    @JvmStatic
    fun notifySectionChanged(section: SettingsCategory) = TabLists.INSTANCE.notifySectionChanged(section)

    @JvmStatic
    fun moveTabToFront(webTabState: WebTabState) = TabLists.INSTANCE.moveTabToFront(webTabState)

    @JvmStatic
    fun notifyTabsChanged(toIncognito: Boolean, isEvent: Boolean) = TabLists.INSTANCE.notifyTabsChanged(toIncognito, isEvent)

    /** Tells the listeners that the list of one mode changed; resetTabIndex also republishes the regular list. */
    @JvmStatic
    fun postTabModeChange(isIncognito: Boolean, resetTabIndex: Boolean) = notifyTabsChanged(isIncognito, resetTabIndex)

    @JvmStatic
    fun clearTabs() = tabs.clear()

    @JvmStatic
    fun clearIncognitoTabs() = incognitoTabs.clear()

    @JvmStatic
    fun getTabs(): List<WebTabState> = tabs

    @JvmStatic
    fun getIncognitoTabs(): List<WebTabState> = incognitoTabs
}
