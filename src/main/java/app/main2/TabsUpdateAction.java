/*
 * One-argument function that makes a loaded list the whole content of TabManager.tabs and tells
 * each listener in TabManager.tabsListeners. It then hands that list to the view model's
 * regularTabs and launches LoadOpenedTabsInnerCoroutine through the base view model's
 * launchTask$default.
 */
package app.main2;

import app.base2.BaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

public final class TabsUpdateAction extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public TabsUpdateAction(MainViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        List loadedTabs = (List) value;
        // Clearing before addAll leaves only the loaded tabs, and the listeners and regularTabs
        // are passed TabManager.tabs itself.
        TabManager.tabs.clear();
        TabManager.tabs.addAll(loadedTabs);
        Iterator iterator = TabManager.tabsListeners.iterator();

        while (iterator.hasNext()) {
            ((TabsLoadListener) iterator.next()).onTabsLoaded(TabManager.tabs);
        }

        viewModel.regularTabs.l(TabManager.tabs);
        BaseViewModel.launchTask$default(viewModel,
                new LoadOpenedTabsInnerCoroutine(viewModel, null),
                null, null, null, null, 30, null);
        return Unit.INSTANCE;
    }
}
