/*
 * Receives tab events from TabLists: a closed tab, a changed list for one mode, an updated tab
 * with its mode-change flag, and a section change.
 */
package app.main2;

import app.profile.SettingsCategory;
import com.tv.browser.open.common.model.WebTabState;

public abstract interface TabListener {
    public void onTabClosed();
    public void onTabListChanged(boolean isIncognito, boolean isEvent);
    public void onTabUpdated(WebTabState webTabState, boolean isEvent);

    public void onSectionChanged(SettingsCategory section);
}
