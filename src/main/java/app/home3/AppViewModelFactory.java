/*
 * Builds a new HomeViewModel each time get is called. It pulls one value from each of six injected
 * providers and passes them to the constructor in a fixed order. Go by each field's generic type,
 * not its name, to see which repository it supplies.
 */
package app.home3;

import android.app.Application;

import app.repository.BookmarkRepository;
import app.repository.CacheRepository;
import app.repository.NewsRepository;
import app.repository.RecentRepository;
import app.repository.SiteRepository;
import javax.inject.Provider;

public final class AppViewModelFactory implements Provider {
    public final Provider<NewsRepository> homeProvider;
    public final Provider<CacheRepository> cacheProvider;
    public final Provider<SiteRepository> historyProvider;
    public final Provider<BookmarkRepository> bookmarkProvider;
    public final Provider<RecentRepository> settingsProvider;
    public final Provider<Application> applicationProvider;

    @Override // app.inject.Provider
    public final Object get() {
        NewsRepository newsRepository = this.homeProvider.get();
        CacheRepository cacheRepository = this.cacheProvider.get();
        SiteRepository siteRepository = this.historyProvider.get();
        BookmarkRepository bookmarkRepository = this.bookmarkProvider.get();
        RecentRepository recentRepository = this.settingsProvider.get();
        Application application = this.applicationProvider.get();
        // Argument order must match the HomeViewModel constructor: news, cache, site, bookmark,
        // recent, application.
        return new HomeViewModel(newsRepository, cacheRepository, siteRepository, bookmarkRepository, recentRepository, application);
    }

    /**
     * The parameters are positional: provider through provider6 map to news, cache, site,
     * bookmark, recent and application, in that order.
     */
    public AppViewModelFactory(Provider<NewsRepository> provider, Provider<CacheRepository> provider2, Provider<SiteRepository> provider3, Provider<BookmarkRepository> provider4, Provider<RecentRepository> provider5, Provider<Application> provider6) {
        this.homeProvider = provider;
        this.cacheProvider = provider2;
        this.historyProvider = provider3;
        this.bookmarkProvider = provider4;
        this.settingsProvider = provider5;
        this.applicationProvider = provider6;
    }
}
