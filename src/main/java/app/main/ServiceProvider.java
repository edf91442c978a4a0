/*
 * Builds one object per get() call and picks the kind by the id fixed at construction. Ids 0–23
 * each create a view model from a repository taken from provider and the Application taken from
 * the Provider held in dependency. Any other id, including the 24 set by the two-argument
 * constructor, builds a Tab holding a single FirebaseAnalyticsTracker made from a Context that
 * provider supplies. Nothing is cached, so every call queries the sources again and returns a new
 * instance. AppComponent uses ids 3 to 6 for its four playlist view models.
 */
package app.main;

import javax.inject.Provider;
import android.app.Application;
import android.content.Context;

import navigation.AppRouter;

import analytics.FirebaseAnalyticsTracker;
import bookmark.AddBookmarkViewModel;
import bookmark.BookmarksViewModel;
import app.profile.confidentiality.SettingsLoaderViewModel;
import app.profile.confidentiality.SettingsViewModel;
import app.downloads.DownloadsBaseViewModel;
import app.downloads.DownloadsViewModel;
import app.profile.general.GeneralViewModel;
import app.profile.general.LoginViewModel;
import app.profile.history.HistoryRefreshViewModel;
import app.profile.history.HistoryViewModel;
import app.home2.HomeViewModel;
import app.profile.info.InfoDataViewModel;
import app.main2.MainFragmentViewModel;
import app.news.NewsViewModel;
import parentcontrol.ControlledSiteViewModel;
import playlist.PlaylistDetailViewModel;
import playlist.PlaylistImportViewModel;
import playlist.PlaylistsViewModel;
import playlist2.PlaylistViewModel;
import app.profile.ProfileViewModel;
import recent.RecentViewModel;
import app.repository.BookmarkRepository;
import app.repository.HistoryRepository;
import app.repository.NewsRepository;
import app.repository.PlaybackRepository;
import app.repository.PlaylistRepository;
import app.repository.PopularRepository;
import app.repository.PreferenceRepository;
import app.repository.RecentRepository;
import app.repository.SettingsRepository;
import app.repository.ThemeRepository;
import app.repository.UrlResolver;
import reward.ThemeRewardViewModel;
import app.search.SearchViewModel;
import tabs.Tab;

import java.util.Objects;

/**
 * One provider class serves many objects, and the id picks which one get() builds. For ids 0–23,
 * provider must yield the repository that case casts to. dependency must be a Provider yielding the
 * Application.
 */
public final class ServiceProvider implements Provider {

    /**
     * Fixed at construction. Only values 0–23 reach a view model case; every other value reaches
     * the Tab branch.
     */
    public final int id;
    /**
     * Typed Object because it holds a Provider of the Application for ids 0–23 but an AppRouter
     * for the default branch.
     */
    public final Object dependency;
    /**
     * The repository source for ids 0–23, or the Context source for the default branch.
     */
    public final Provider provider;

    /**
     * Id 24 matches no case, so get() reaches the default branch and casts dependency to
     * AppRouter.
     */
    public ServiceProvider(AppRouter navigator, Provider provider) {
        this.id = 24;
        this.dependency = navigator;
        this.provider = provider;
    }

    /**
     * The id must be 0–23, because any other id casts dependency to AppRouter. A provider passed with
     * such an id fails with ClassCastException.
     */
    public ServiceProvider(Provider provider, Provider dependency, int id) {
        // Nothing is validated here; a wrong pairing of id and providers shows up only as a cast
        // failure on the first get().
        this.id = id;
        this.provider = provider;
        this.dependency = dependency;
    }

    // Creates the object selected by id from the repository and application providers.
    @Override
    public final Object get() {
        // Arguments evaluate left to right, so the repository is fetched before the Application.
        // If the repository provider throws, the Application is not requested.
        switch (this.id) {
            // A SettingsRepository provider serves ids 0, 7, 10, 11, 12 and 15.
            case 0:
                return new BrowserViewModel(
                        (SettingsRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            // A BookmarkRepository provider serves ids 1 and 2.
            case 1:
                return new AddBookmarkViewModel(
                        (BookmarkRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 2:
                return new BookmarksViewModel(
                        (BookmarkRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            // A PlaylistRepository provider serves ids 3 to 6; AppComponent's RepositoryProvider
            // fills this role.
            case 3:
                return new PlaylistImportViewModel(
                        (PlaylistRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 4:
                return new PlaylistDetailViewModel(
                        (PlaylistRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 5:
                return new PlaylistsViewModel(
                        (PlaylistRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            // Builds playlist2.PlaylistViewModel, which is a different class from the app.di one
            // that ViewModelFactory id 3 makes.
            case 6:
                return new PlaylistViewModel(
                        (PlaylistRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 7:
                return new MainFragmentViewModel(
                        (SettingsRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            // Only id 8 takes a NewsRepository, and only id 9 a PopularRepository.
            case 8:
                return new NewsViewModel(
                        (NewsRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 9:
                return new HomeViewModel(
                        (PopularRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 10:
                return new ProfileViewModel(
                        (SettingsRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 11:
                return new SettingsViewModel(
                        (SettingsRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 12:
                return new SettingsLoaderViewModel(
                        (SettingsRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            // A PlaybackRepository provider serves ids 13 and 14.
            case 13:
                return new DownloadsBaseViewModel(
                        (PlaybackRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 14:
                return new DownloadsViewModel(
                        (PlaybackRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 15:
                return new GeneralViewModel(
                        (SettingsRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            // A ThemeRepository provider serves ids 16, 19 and 22.
            case 16:
                return new LoginViewModel(
                        (ThemeRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            // A HistoryRepository provider serves ids 17 and 18.
            case 17:
                return new HistoryRefreshViewModel(
                        (HistoryRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 18:
                return new HistoryViewModel(
                        (HistoryRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 19:
                return new InfoDataViewModel(
                        (ThemeRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            // Ids 20, 21 and 23 each take a repository type that no other id uses:
            // PreferenceRepository, RecentRepository and UrlResolver.
            case 20:
                return new ControlledSiteViewModel(
                        (PreferenceRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 21:
                return new RecentViewModel(
                        (RecentRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 22:
                return new ThemeRewardViewModel(
                        (ThemeRepository) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            case 23:
                return new SearchViewModel(
                        (UrlResolver) this.provider.get(),
                        (Application) ((Provider) this.dependency).get());
            // Catches every id outside 0–23, negative ones included.
            default:
                // Throws ClassCastException if dependency holds a Provider, as it does when the
                // three-argument constructor was given such an id.
                AppRouter navigator = (AppRouter) this.dependency;
                // Here provider must yield a Context, not a repository.
                Context context = (Context) this.provider.get();
                // A null router throws NullPointerException before any tracker is built.
                Objects.requireNonNull(navigator);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                // Each call makes a new tracker and a one-element set around it for the new Tab.
                return new Tab(java.util.Collections.singleton(new FirebaseAnalyticsTracker(context)));
        }
    }
}
