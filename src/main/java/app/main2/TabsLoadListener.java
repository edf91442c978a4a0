/*
 * Callback that TabsUpdateAction calls with the tab list after loaded tabs replace it.
 */
package app.main2;

import com.tv.browser.open.common.model.WebTabState;

import java.util.List;

public abstract interface TabsLoadListener {
    public void onTabsLoaded(List<WebTabState> list);
}
