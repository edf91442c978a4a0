/*
 * Picks the tab list that MainViewModel.onTabListChanged updates; Incognito always selects the
 * incognito list.
 */
package app.main2;

public enum TabMode {
    Default,
    Incognito
}
