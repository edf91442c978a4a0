package app.core;

import android.app.Application;

import app.repository.NewsRepository;

/**
 * The app component as the News and Recent pages' components read it: the getters without "get".
 * di2.AppComponent, the one app component, implements it.
 */
public interface CoreComponent {
    Application application();

    NewsRepository newsRepository();

    app.repository.RecentRepository recentRepository();
}
