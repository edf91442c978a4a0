/*
 * Keeps open tabs in two static lists, regular and incognito, with the newest at index 0, and
 * reports each change to the registered TabListeners. Opening or creating a tab builds a
 * WebTabState with the next free id, puts it at the front of its mode's list and fires
 * onTabListChanged. openTab then passes the request data and the new tab to its callback.
 * updateTab replaces a tab by id or moves it to the other list, and closeTab and moveTabToFront
 * edit one list and notify.
 */
package app.main2;

import app.model.OpenUrlData;
import app.profile.SettingsCategory;
import com.tv.browser.open.common.model.HistoryType;
import com.tv.browser.open.common.model.WebTabState;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;

public final class TabLists {
    public static final TabLists INSTANCE = new TabLists();
    /**
     * Listeners are called in registration order by every method below that changes or announces
     * something.
     */
    public static final ArrayList<TabListener> listeners = new ArrayList<>();
    public static final ArrayList<TabsLoadListener> tabsListeners = new ArrayList<>();
    public static final ArrayList<WebTabState> tabs = new ArrayList<>();
    public static final ArrayList<WebTabState> incognitoTabs = new ArrayList<>();

    // Set bits of mask leave the title (2), thumbnail (4) and type (8) at their defaults.
    public static void openTab(String tabUrl, String tabTitle, String tabThumbnail, HistoryType tabType, boolean isIncognito, Function2 function2, int mask) {
        // For example, mask 6 sets the title to an empty string and drops the thumbnail but keeps
        // tabType.
        if ((mask & 2) != 0) {
            tabTitle = "";
        }
        String str = (mask & 4) != 0 ? null : tabThumbnail;
        HistoryType historyType = (mask & 8) != 0 ? HistoryType.Default : tabType;
        OpenUrlData openUrlData = new OpenUrlData(tabUrl, tabTitle, str, historyType, isIncognito);
        // The new tab's position is its list's size before the insert. Its id is one above the
        // highest id in either list.
        int size = (isIncognito ? incognitoTabs : tabs).size();
        // With two incognito tabs open, a new incognito tab gets position 2 even though it is
        // stored at index 0.
        WebTabState webTabState = new WebTabState(
                nextTabId(), openUrlData.url, openUrlData.title,
                openUrlData.thumbnail, null, size, null,
                openUrlData.type, openUrlData.isIncognito, null,
                androidx.navigation.t_2.i(openUrlData.url)
        );
        ArrayList<WebTabState> tabsList =
                webTabState.isIncognito() ? incognitoTabs : tabs;
        (tabsList).add(0, webTabState);
        // Listeners hear of the new tab, with isEvent false, before function2 receives it.
        INSTANCE.notifyTabsChanged(webTabState.isIncognito(), false);
        function2.invoke(openUrlData, webTabState);
    }

    /**
     * Works like openTab with an empty title, no thumbnail and the Default type, but returns the
     * tab instead of passing it to a callback.
     */
    public final WebTabState createTab(String url, boolean isIncognito) {
        HistoryType historyType = HistoryType.Default;
        ArrayList currentList = isIncognito ? incognitoTabs : tabs;
        WebTabState webTabState = new WebTabState(nextTabId(), url, "", null, null, currentList.size(), null, historyType, isIncognito, null, androidx.navigation.t_2.i(url));
        ArrayList targetList = webTabState.isIncognito() ? incognitoTabs : tabs;
        targetList.add(0, webTabState);
        notifyTabsChanged(webTabState.isIncognito(), false);
        return webTabState;
    }

    /**
     * Matches stored tabs by id, not by equals. With isEvent false the matching entry in the list
     * for the tab's current mode is replaced in place. With no match, neither list changes, but
     * listeners still get onTabUpdated.
     */
    public final void updateTab(WebTabState webTabState, boolean isEvent) {
        int i;
        boolean tabs2 = webTabState.isIncognito();
        if (isEvent) {
            // The tab changed mode: move it from the other list to the front of its own.
            if (tabs2) {
                Iterator<WebTabState> iterator = this.tabs.iterator();
                i = -1;
                for (int chunkIndex =0; iterator.hasNext(); chunkIndex++) {
                    if (iterator.next().getId() == webTabState.getId()) {
                        i = chunkIndex;
                        break;
                    }
                }
                // If the id isn't found in the other list, the tab is not added to its own list
                // either.
                if (i != -1) {
                    this.tabs.remove(i);
                    this.incognitoTabs.add(0, webTabState);
                }
            } else {
                Iterator<WebTabState> iterator =this.incognitoTabs.iterator();
                i = -1;
                for (int chunkIndex =0; iterator.hasNext(); chunkIndex++) {
                    if (iterator.next().getId() == webTabState.getId()) {
                        i = chunkIndex;
                        break;
                    }
                }
                if (i != -1) {
                    this.incognitoTabs.remove(i);
                    this.tabs.add(0, webTabState);
                }
            }
        } else if (tabs2) {
            Iterator<WebTabState> iterator = this.incognitoTabs.iterator();
            i = -1;
            for (int chunkIndex =0; iterator.hasNext(); chunkIndex++) {
                if (iterator.next().getId() == webTabState.getId()) {
                    i = chunkIndex;
                    break;
                }
            }
            if (i != -1) {
                this.incognitoTabs.set(i, webTabState);
            }
        } else {
            Iterator<WebTabState> iterator =this.tabs.iterator();
            i = -1;
            for (int chunkIndex =0; iterator.hasNext(); chunkIndex++) {
                if (iterator.next().getId() == webTabState.getId()) {
                    i = chunkIndex;
                    break;
                }
            }
            if (i != -1) {
                this.tabs.set(i, webTabState);
            }
        }
        Iterator<TabListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onTabUpdated(webTabState, isEvent);
        }
    }

    /**
     * ArrayList.remove drops the first element equal by equals. If none matches, the lists stay
     * the same, but onTabListChanged for the tab's mode and then onTabClosed still fire.
     */
    public final void closeTab(WebTabState webTabState) {
        ArrayList<WebTabState> tabsList = webTabState.isIncognito() ? this.incognitoTabs : this.tabs;
        tabsList.remove(webTabState);
        notifyTabsChanged(webTabState.isIncognito(), false);
        for (TabListener listener : listeners) {
            listener.onTabClosed();
        }
    }

    public final void notifySectionChanged(SettingsCategory section) {
        Iterator<TabListener> iterator =listeners.iterator();
        while (iterator.hasNext()) {
            TabListener listener = iterator.next();
            listener.onSectionChanged(section);
        }
    }

    /**
     * If the tab was absent, remove does nothing and the tab is still inserted at the front, so
     * the list grows by one.
     */
    public final void moveTabToFront(WebTabState webTabState) {
        boolean isIncognito = webTabState.isIncognito();
        ArrayList target = null;
        if (isIncognito) {
            target = incognitoTabs;
        } else {
            target = tabs;
        }
        target.remove(webTabState);
        target.add(0, webTabState);
        notifyTabsChanged(webTabState.isIncognito(), false);
    }

    /**
     * Returns one above the highest id in either list, or 0 when both are empty; for example, id 3
     * among the regular tabs and id 7 among the incognito tabs give 8. The result is never below
     * 0, and closing the tab with the highest id lets the next tab reuse that id.
     */
    private static long nextTabId() {
        long next = 0;
        for (WebTabState tab : tabs) {
            next = Math.max(next, tab.getId() + 1);
        }
        for (WebTabState tab : incognitoTabs) {
            next = Math.max(next, tab.getId() + 1);
        }
        return next;
    }

    /**
     * toIncognito names the list that changed; each caller in this class passes isEvent false.
     */
    public final void notifyTabsChanged(boolean toIncognito, boolean isEvent) {
        for (TabListener tabListener : listeners) {
            tabListener.onTabListChanged(toIncognito, isEvent);
        }
    }
}
