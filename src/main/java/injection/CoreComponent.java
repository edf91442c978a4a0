package injection;

import android.app.Application;

import app.repository.BookmarkRepository;
import app.repository.HistoryRepository;
import app.repository.PlaybackRepository;
import app.repository.PreferenceRepository;
import app.repository.RecentRepository;
import app.repository.SettingsRepository;

/**
 * The app component as the browser's component (app.browser.AppComponent) reads it: the getters
 * without "get". di2.AppComponent, the one app component, implements it.
 */
public interface CoreComponent {
    Application application();

    BookmarkRepository bookmarkRepository();

    SettingsRepository settingsRepository();

    PreferenceRepository preferenceRepository();

    PlaybackRepository playbackRepository();

    HistoryRepository historyRepository();

    RecentRepository recentRepository();
}
