package di2;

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
 * Each getter is defined by its return type. Several names differ from what they return:
 * getAdRepository gives a CacheRepository, getTrendRepository a PreferenceRepository,
 * getPlaybackRepository a HistoryRepository, getHistoryRepository a PlaylistRepository,
 * getDownloadRepository a RecentRepository, getCategoryRepository a SiteRepository,
 * getThemeRepository a PlaybackRepository, getPermissionRepository a ThemeRepository,
 * getNotificationRepository a PopularRepository, getSessionRepository a UrlResolver,
 * getNetworkRepository a NewsRepository and getSearchRepository the remote config Repository.
 */
public interface AppDependencies {
  SiteRepository getCategoryRepository();

  CacheRepository getAdRepository();

  PlaybackRepository getThemeRepository();

  ThemeRepository getPermissionRepository();

  SettingsRepository getSettingsRepository();

  PreferenceRepository getTrendRepository();

  HistoryRepository getPlaybackRepository();

  PlaylistRepository getHistoryRepository();

  BookmarkRepository getBookmarkRepository();

  RecentRepository getDownloadRepository();

  PopularRepository getNotificationRepository();

  UrlResolver getSessionRepository();

  NewsRepository getNetworkRepository();

  Repository getSearchRepository();

  /**
   * MainComponent reads the TabRepository through this getter.
   */
  TabRepository getWebTabStateRepository();
}
