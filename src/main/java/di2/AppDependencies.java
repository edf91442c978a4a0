package di2;

import app.permission.PermissionRepository;
import app.repository.BookmarkRepository;
import app.repository.CacheRepository;
import app.repository.CategoryRepository;
import app.repository.HistoryRepository;
import app.repository.NetworkRepository;
import app.repository.NotificationRepository;
import app.repository.PlaylistRepository;
import app.repository.PreferenceRepository;
import app.repository.RecentRepository;
import app.repository.SearchRepository;
import app.repository.SessionRepository;
import app.repository.SettingsRepository;
import app.repository.TabRepository;
import app.repository.ThemeRepository;

/**
 * Each getter is defined by its return type. Several names differ from what they return:
 * getAdRepository gives a CacheRepository, getTrendRepository a PreferenceRepository,
 * getPlaybackRepository a HistoryRepository, getHistoryRepository a PlaylistRepository and
 * getDownloadRepository a RecentRepository.
 */
public interface AppDependencies {
  CategoryRepository getCategoryRepository();

  CacheRepository getAdRepository();

  ThemeRepository getThemeRepository();

  PermissionRepository getPermissionRepository();

  SettingsRepository getSettingsRepository();

  PreferenceRepository getTrendRepository();

  HistoryRepository getPlaybackRepository();

  PlaylistRepository getHistoryRepository();

  BookmarkRepository getBookmarkRepository();

  RecentRepository getDownloadRepository();

  NotificationRepository getNotificationRepository();

  SessionRepository getSessionRepository();

  NetworkRepository getNetworkRepository();

  SearchRepository getSearchRepository();

  /**
   * MainComponent reads the TabRepository through this getter.
   */
  TabRepository getWebTabStateRepository();
}
