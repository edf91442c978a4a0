/*
 * Collects the app-wide getters: the Application and Context from AppContextProvider, the
 * repositories, and the members of several CoreComponent interfaces. Implementations supply the
 * abstract getters, and the default methods only forward to them, so each alias returns whatever
 * its getter returns, null included. MainComponentImpl reads getSettingsRepository, getApplication
 * and getWebTabStateRepository through providers that reject null.
 */
package di2;

import android.app.Application;

import app.contract.Repository;
import app.repository.BookmarkRepository;
import app.repository.CacheRepository;
import app.repository.HistoryRepository;
import app.repository.NewsRepository;
import app.repository.PlaybackRepository;
import app.repository.PlaylistRepository;
import app.repository.PopularRepository;
import app.repository.PreferenceRepository;
import app.repository.RecentRepository;
import app.repository.SettingsRepository;
import app.repository.SiteRepository;
import app.repository.TabRepository;
import app.repository.ThemeRepository;
import app.repository.UrlResolver;

/**
 * The app-level component: the app context and every repository, each getter named for the type it
 * returns. DelegatingAppComponent implements it.
 */
public interface AppComponent extends AppContextProvider, injection.CoreComponent, app.core.CoreComponent, CoreComponent, di.CoreComponent {
  PlaylistRepository getPlaylistRepository();

  BookmarkRepository getBookmarkRepository();

  SettingsRepository getSettingsRepository();

  /**
   * Repository here is the contract type from app.contract, not one of the app.repository classes.
   */
  Repository getRepository();

  PreferenceRepository getPreferenceRepository();

  CacheRepository getCacheRepository();

  SiteRepository getSiteRepository();

  PlaybackRepository getPlaybackRepository();

  HistoryRepository getHistoryRepository();

  RecentRepository getRecentRepository();

  PopularRepository getNotificationRepository();

  TabRepository getTabRepository();

  /** getTabRepository under the name that the main screen's component reads it by. */
  default TabRepository getWebTabStateRepository() {
    return getTabRepository();
  }

  ThemeRepository getThemeRepository();

  UrlResolver getUrlResolver();

  NewsRepository getNewsRepository();

  // The same getters under the names without "get" that some components call.

  default Application application() {
    return getApplication();
  }

  /**
   * Each alias below calls its getter on every use and stores nothing.
   */
  default BookmarkRepository bookmarkRepository() {
    return getBookmarkRepository();
  }

  default SettingsRepository settingsRepository() {
    return getSettingsRepository();
  }

  default PreferenceRepository preferenceRepository() {
    return getPreferenceRepository();
  }

  default PlaybackRepository playbackRepository() {
    return getPlaybackRepository();
  }

  default HistoryRepository historyRepository() {
    return getHistoryRepository();
  }

  default RecentRepository recentRepository() {
    return getRecentRepository();
  }

  default NewsRepository newsRepository() {
    return getNewsRepository();
  }
}
