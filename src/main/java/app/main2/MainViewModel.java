/*
 * Holds the main screen's state: settings, the regular and incognito tab lists, search trends and
 * a set of one-shot events. The constructor starts a coroutine that observes settings and adds the
 * view model to the static TabManager.listeners, so the TabListener callbacks arrive here.
 * onCleared removes it again. The tab callbacks copy TabManager's shared lists into regularTabs or
 * incognitoTabs, and tabMode decides which one. The methods at the end route other callers' names
 * to showTab, onSectionChanged and onNewTabRequested.
 */
package app.main2;

import android.app.Application;


import app.base2.BaseViewModel;
import app.repository.SettingsRepository;
import app.repository.TabRepository;
import collections.EmptyList;
import com.tv.browser.open.common.model.SearchTrend;
import com.tv.browser.open.common.model.Settings;
import com.tv.browser.open.common.model.WebTabState;
import kotlin.Unit;
import events.Event;
import injection.BrowserDataHolder;
import kotlin.jvm.internal.Intrinsics;
import session.AuthSession;
import app.profile.SettingsCategory;

import java.util.List;

public final class MainViewModel extends BaseViewModel implements TabListener {
    public final SettingsRepository settingsRepository;
    public final TabRepository webTabStateRepository;

    public final MutableLiveData<List<WebTabState>> regularTabs;

    public final MutableLiveData<List<WebTabState>> incognitoTabs;

    public final MutableLiveData<Boolean> loading;

    public final Event<Unit> resetEvent;

    public final Event<Integer> selectedTabEvent;

    public final Event<MainSection> openTabEvent;

    public final MutableLiveData<Settings> settings;

    public final Event<Unit> newTabEvent;

    public final Event<SettingsCategory> sectionEvent;

    public final MutableLiveData<Unit> refreshEvent;

    public final MutableLiveData<AuthSession> uiState;

    public final MutableLiveData<Unit> clearEvent;

    public final MutableLiveData<Integer> tabCount;

    public final MutableLiveData<List<SearchTrend>> searchTrends;

    public final MutableLiveData<Unit> doneEvent;

    public final MutableLiveData<Unit> finishEvent;

    /**
     * Starts as Default; while it is Incognito, onTabListChanged sends every update to
     * incognitoTabs whatever its incognito argument says.
     */
    public TabMode tabMode;

 public MainViewModel(SettingsRepository settingsRepository, TabRepository webTabStateRepository, Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
      Intrinsics.checkNotNullParameter(webTabStateRepository, "webTabStateRepository");
      Intrinsics.checkNotNullParameter(application, "application");
      this.settingsRepository = settingsRepository;
      this.webTabStateRepository = webTabStateRepository;
      // Both tab lists start from EmptyList.INSTANCE instead of no value, unlike the other holders
      // below.
      this.regularTabs = new MutableLiveData(EmptyList.INSTANCE);
      this.incognitoTabs = new MutableLiveData(EmptyList.INSTANCE);
      this.loading = new MutableLiveData();
      this.selectedTabEvent = new Event();
      this.resetEvent = new Event();
      this.openTabEvent = new Event();
      this.settings = new MutableLiveData();
      this.newTabEvent = new Event();
      this.sectionEvent = new Event();
      this.refreshEvent = new MutableLiveData();
      this.uiState = new MutableLiveData();
      this.clearEvent = new MutableLiveData();
      this.tabCount = new MutableLiveData();
      this.searchTrends = new MutableLiveData();
      this.doneEvent = new MutableLiveData();
      this.finishEvent = new MutableLiveData();
      this.tabMode = TabMode.Default;
      BaseViewModel.launchSafely$default(this, new ObserveSettingsCoroutine(this, null), null, null, new SettingsObserver(this), null, 22, null);
      TabManager.listeners.add(this);
      // Search trends are read once, from the BrowserDataHolder instance at construction; later
      // changes there are not picked up by this view model.
      this.searchTrends.k(BrowserDataHolder.Companion.getInstance().searchTrends);
   }

    public final void onNewTabRequested() {
       this.newTabEvent.k(Unit.INSTANCE);
    }

    public final void showTab(MainSection section, WebTabState tab) {
        Settings currentSettings = this.settings.getValue();
        // With no settings loaded yet, closing incognito tabs counts as off.
        boolean closeIncognitoTabs = currentSettings != null ? currentSettings.getCloseIncognitoTabs() : false;
        if (closeIncognitoTabs && tab != null && tab.isIncognito()) {

            // TabManager.incognitoTabs is a shared static list, so clearing it empties the
            // incognito tabs that every reader of that list sees, not only this view model.
            TabManager.incognitoTabs.clear();
            this.incognitoTabs.l(TabManager.incognitoTabs);
        }
        // The regular list is refreshed next, or the incognito one when tabMode is Incognito,
        // before openTabEvent gets the section.
        this.onTabListChanged(false, false);
    this.openTabEvent.k(section);
 }

    @Override
    public final void onSectionChanged(SettingsCategory section) {
        Intrinsics.checkNotNullParameter(section, "section");
        this.sectionEvent.k(section);
    }

    @Override
    public final void onTabListChanged(boolean incognito, boolean refreshAll) {
        MutableLiveData target;
        // Examples: Default mode with incognito false updates regularTabs, while incognito true or
        // Incognito mode updates incognitoTabs. When refreshAll is true, regularTabs also gets
        // TabManager.tabs, so in Default mode with incognito false it receives the same list
        // twice.
        if (this.tabMode != TabMode.Incognito && !incognito) {
            target = this.regularTabs;
            target.l(TabManager.tabs);

        } else {
            target = this.incognitoTabs;
            target.l(TabManager.incognitoTabs);
        }

        if (refreshAll) {
            MutableLiveData<List<WebTabState>> allTabs = this.regularTabs;
            allTabs.l(TabManager.tabs);
        }
   }

    @Override
    public final void onCleared() {
        // Removing the view model from the static listener list stops TabManager from calling, and
        // holding a reference to, a cleared view model.
        TabManager.listeners.remove(this);
        super.onCleared();
    }

    @Override
    public final void onTabUpdated(WebTabState tab, boolean refreshAll) {
        boolean incognito = tab.isIncognito();
        // A full refresh for an incognito tab updates only the incognito list; for a regular tab
        // it passes refreshAll on so that regularTabs is updated. Without refreshAll, the tab's
        // own kind picks the list.
        if (refreshAll) {
            if (incognito) {
                this.onTabListChanged(true, false);
            } else {
                this.onTabListChanged(false, true);
            }
        } else {
            this.onTabListChanged(incognito, false);
        }
    }

    @Override
    public final void onTabClosed() {
        this.loading.k(false);
        this.resetEvent.k(Unit.INSTANCE);
    }


    // The names that the main screen's Kotlin code and the pages use for members above.

    public final MutableLiveData<AuthSession> getSession() {
        return this.uiState;
    }

    public final TabRepository getTabRepository() {
        return this.webTabStateRepository;
    }

    public final Application getContext() {
        return getApplication();
    }

    /** Opens the profile screen on the given page. */
    public final void openSection(SettingsCategory section) {
        onSectionChanged(section);
    }

    /** A page's result: shows the section it names, with the tab it returns. */
    public final void openSection(MainSection section, WebTabState tab) {
        showTab(section, tab);
    }

    public final void onSectionSelected(MainSection section, WebTabState tab) {
        showTab(section, tab);
    }

    /** A page's grid lost focus upwards: focus moves to the toolbar. */
    public final void handleAction() {
        // Takes the same path as handleBackPress, through onNewTabRequested.
        onNewTabRequested();
    }

    public final void handleBackPress() {
        onNewTabRequested();
    }
}
