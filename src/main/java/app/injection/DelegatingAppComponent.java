/*
 * Implements AppComponent by forwarding each getter to one of two injected sources: Application
 * and Context come from appModule, and every repository comes from moduleComponent. Each getter
 * reads its source, checks the result with Objects.requireNonNull and returns it, so a null from a
 * source fails at once with a NullPointerException instead of reaching a consumer. Nothing is
 * cached, so every call goes back to the source. Several getters read a differently named
 * moduleComponent method (getPlaylistRepository reads getHistoryRepository, for one), so the body,
 * not the getter name, decides which object a caller receives.
 */
package app.injection;

import android.app.Application;
import android.content.Context;

import java.util.Objects;

import app.contract.Repository;
import app.di2.ComponentRegistry;
import di2.AppComponent;
import di2.AppContextProvider;
import di2.AppDependencies;
import app.repository.BookmarkRepository;
import app.repository.CacheRepository;
import app.repository.HistoryRepository;
import app.repository.NewsRepository;
import app.repository.PopularRepository;
import app.repository.PlaybackRepository;
import app.repository.PlaylistRepository;
import app.repository.PreferenceRepository;
import app.repository.RecentRepository;
import app.repository.SettingsRepository;
import app.repository.SiteRepository;
import app.repository.TabRepository;
import app.repository.ThemeRepository;
import app.repository.UrlResolver;

public final class DelegatingAppComponent implements AppComponent {
  /**
   * Source of every repository returned here; final, so it is fixed for the component's lifetime.
   */
  public final AppDependencies moduleComponent;

  /**
   * Source of the Application and the Context, the only two non-repository getters.
   */
  public final AppContextProvider appModule;

  public final ComponentRegistry dataModule;

  /**
   * Stores the three sources as given, without null checks, so a null source fails only when a
   * getter that reads it is called.
   */
  public DelegatingAppComponent(AppContextProvider appModule,
      AppDependencies moduleComponent, ComponentRegistry dataModule) {
    this.appModule = appModule;
    this.moduleComponent = moduleComponent;
    this.dataModule = dataModule;
  }

  @Override
  public Application getApplication() {
    Application _result = appModule.getApplication();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public PlaylistRepository getPlaylistRepository() {
    // The value comes from getHistoryRepository, so whatever moduleComponent returns there must be
    // assignable to PlaylistRepository for this to compile.
    PlaylistRepository _result = moduleComponent.getHistoryRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public BookmarkRepository getBookmarkRepository() {
    BookmarkRepository _result = moduleComponent.getBookmarkRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public SettingsRepository getSettingsRepository() {
    SettingsRepository _result = moduleComponent.getSettingsRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public Repository getRepository() {
    // Repository here is the contract type from app.contract, and getSearchRepository fills it.
    Repository _result = moduleComponent.getSearchRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public PreferenceRepository getPreferenceRepository() {
    // PreferenceRepository is taken from getTrendRepository; ProfileComponentImpl's preference
    // provider receives this object.
    PreferenceRepository _result = moduleComponent.getTrendRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public CacheRepository getCacheRepository() {
    CacheRepository _result = moduleComponent.getAdRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public SiteRepository getSiteRepository() {
    SiteRepository _result = moduleComponent.getCategoryRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public Context getContext() {
    // Context is read from appModule directly, like the Application, not derived from the
    // Application.
    Context _result = appModule.getContext();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public PlaybackRepository getPlaybackRepository() {
    // The playback repository handed to profile download screens comes from
    // moduleComponent.getThemeRepository.
    PlaybackRepository _result = moduleComponent.getThemeRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public HistoryRepository getHistoryRepository() {
    // HistoryRepository is filled from getPlaybackRepository and feeds the history view models in
    // ProfileComponentImpl.
    HistoryRepository _result = moduleComponent.getPlaybackRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public RecentRepository getRecentRepository() {
    RecentRepository _result = moduleComponent.getDownloadRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public PopularRepository getNotificationRepository() {
    // This interface method is named getNotificationRepository but returns PopularRepository; the
    // moduleComponent method of the same name supplies it.
    PopularRepository _result = moduleComponent.getNotificationRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public TabRepository getTabRepository() {
    TabRepository _result = moduleComponent.getWebTabStateRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public ThemeRepository getThemeRepository() {
    // ThemeRepository comes from getPermissionRepository and backs the login and info-data view
    // models.
    ThemeRepository _result = moduleComponent.getPermissionRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public UrlResolver getUrlResolver() {
    // UrlResolver is supplied by getSessionRepository.
    UrlResolver _result = moduleComponent.getSessionRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }

  @Override
  public NewsRepository getNewsRepository() {
    NewsRepository _result = moduleComponent.getNetworkRepository();
    Objects.requireNonNull(_result, "Cannot return null from a non-@Nullable component method");
    return _result;
  }
}
