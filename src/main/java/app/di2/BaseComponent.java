package app.di2;

import tabs.Tab;

/**
 * The analytics side of the app's graph: the one analytics manager that screens report to.
 */
public interface BaseComponent {

    Tab tracker();
}
