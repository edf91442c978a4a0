/*
 * Supplies AppDependencies by building repositories from the Application that the context provider
 * returns. Most getters construct a new instance on every call and throw NullPointerException when
 * the provider yields no application. The search repository is the exception: it comes from a
 * provider made once in the constructor and wrapped by DoubleCheck, so every caller shares one
 * instance. Two getters build instances that need no application and never throw for its absence.
 */
package injection;

import android.app.Application;

import app.contract.Repository;
import app.data.AnimeRepositoryImpl;
import app.data.ControlledSiteRepository;
import app.data.DownloadRepository;
import app.data.IptvPlaylistDataSource;
import app.data.MoviesTvRepository;
import app.data.NewsFetcher;
import app.data.RemoteContentSource;
import app.data.SuggestionSource;
import app.data.WebTabStateRepositoryImpl;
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
import common.util.BitmapUtils;
import dagger.internal.DoubleCheck;
import di2.AppContextProvider;
import di2.AppDependencies;
import di2.SingletonProvider;
import javax.inject.Provider;

public final class AppComponentImpl implements AppDependencies {

    /**
     * The provider is asked again on every getter call, so each getter sees whatever application
     * it returns at that moment.
     */
    public final AppContextProvider contextProvider;
    /**
     * After the first get, callers receive the same Repository, because DoubleCheck memoizes the
     * wrapped provider's result under a lock.
     */
    public Provider<Repository> repositoryProvider;

    public AppComponentImpl(
            BitmapUtils applicationModule,
            AppContextProvider contextProvider) {
        this.contextProvider = contextProvider;

        // The SingletonProvider is built from the module and the integer 4; DoubleCheck delays
        // creation until the first get.
        this.repositoryProvider = DoubleCheck.provider(new SingletonProvider(
                applicationModule,
                4));
    }

    /**
     * Each call returns a new IptvPlaylistDataSource built on the application.
     */
    @Override
    public PlaylistRepository getHistoryRepository() {
        // Every application-based getter below repeats this fetch and null check.
        Application result = contextProvider.getApplication();
        if (result != null) {
            return new IptvPlaylistDataSource(result);
        } else {
            // A null application fails here immediately instead of leaking null to callers that
            // expect a non-null result.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null rule. Each call returns a new BookmarkRepository.
     */
    @Override
    public BookmarkRepository getBookmarkRepository() {
        Application result = contextProvider.getApplication();
        if (result != null) {
            return new app.data.BookmarkRepository(result);
        } else {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null rule. Each call returns a new SettingsRepository.
     */
    @Override
    public SettingsRepository getSettingsRepository() {
        Application result = contextProvider.getApplication();
        if (result != null) {
            return new app.data.SettingsRepository(result);
        } else {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null rule. Each call returns a new ControlledSiteRepository.
     */
    @Override
    public PreferenceRepository getTrendRepository() {
        Application result = contextProvider.getApplication();
        if (result != null) {
            return new ControlledSiteRepository(result);
        } else {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null rule. Each call returns a new AnimeRepositoryImpl.
     */
    @Override
    public CacheRepository getAdRepository() {
        Application result = contextProvider.getApplication();
        if (result != null) {
            return new AnimeRepositoryImpl(result);
        } else {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null rule. Each call returns a new MoviesTvRepository.
     */
    @Override
    public SiteRepository getCategoryRepository() {
        Application result = contextProvider.getApplication();
        if (result != null) {
            return new MoviesTvRepository(result);
        } else {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null rule. Each call returns a new DownloadRepository.
     */
    @Override
    public PlaybackRepository getThemeRepository() {
        Application result = contextProvider.getApplication();
        if (result != null) {
            return new DownloadRepository(result);
        } else {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null rule. Each call returns a new HistoryRepository.
     */
    @Override
    public HistoryRepository getPlaybackRepository() {
        Application result = contextProvider.getApplication();
        if (result != null) {
            return new app.data.HistoryRepository(result);
        } else {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null rule. Each call returns a new RecentRepository.
     */
    @Override
    public RecentRepository getDownloadRepository() {
        Application result = contextProvider.getApplication();
        if (result != null) {
            return new app.data.RecentRepository(result);
        } else {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null rule. Each call returns a new PopularRepository.
     */
    @Override
    public PopularRepository getNotificationRepository() {
        Application result = contextProvider.getApplication();
        if (result != null) {
            return new app.data.PopularRepository(result);
        } else {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null rule. Each call returns a new WebTabStateRepositoryImpl.
     */
    @Override
    public TabRepository getWebTabStateRepository() {
        Application result = contextProvider.getApplication();
        if (result != null) {
            return new WebTabStateRepositoryImpl(result);
        } else {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null rule. Each call returns a new NewsFetcher.
     */
    @Override
    public NewsRepository getNetworkRepository() {
        Application result = contextProvider.getApplication();
        if (result != null) {
            return new NewsFetcher(result);
        } else {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This returns the shared memoized instance rather than a new one.
     */
    @Override
    public Repository getSearchRepository() {
        return repositoryProvider.get();
    }

    /**
     * A new RemoteContentSource is made per call; it needs no application and has no null check.
     */
    @Override
    public ThemeRepository getPermissionRepository() {
        return new RemoteContentSource();
    }

    /**
     * A new SuggestionSource is made per call, also without the application.
     */
    @Override
    public UrlResolver getSessionRepository() {
        return new SuggestionSource();
    }
}
