/*
 * Builds a SplashViewModel from ten providers. get reads each provider once and passes the results
 * to the SplashViewModel constructor, so every call creates a new view model. SplashComponent
 * registers this factory under SplashViewModel.class in its view-model map. The providers it
 * passes in forward to AppComponent and throw on null, so a missing repository fails inside get.
 */
package app.component2;

import android.app.Application;

import app.contract.Repository;

import app.repository.CacheRepository;
import app.repository.HistoryRepository;
import app.repository.NewsRepository;
import app.repository.PopularRepository;
import app.repository.PreferenceRepository;
import app.repository.SettingsRepository;
import app.repository.SiteRepository;
import app.repository.ThemeRepository;

import javax.inject.Provider;

public final class ComponentFactory2 implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<CacheRepository> cacheRepositoryProvider;
    public final Provider<HistoryRepository> historyRepositoryProvider;
    public final Provider<NewsRepository> newsRepositoryProvider;
    public final Provider<PopularRepository> notificationRepositoryProvider;
    public final Provider<PreferenceRepository> preferenceRepositoryProvider;
    public final Provider<Repository> repositoryProvider;
    public final Provider<SettingsRepository> settingsRepositoryProvider;
    public final Provider<SiteRepository> siteRepositoryProvider;
    public final Provider<ThemeRepository> themeRepositoryProvider;

    @Override
    public final Object get() {
        // Providers are read in SplashViewModel's parameter order, and any provider that throws
        // ends get before the view model is created.
        PopularRepository notificationRepository = this.notificationRepositoryProvider.get();
        SiteRepository siteRepository = this.siteRepositoryProvider.get();
        PreferenceRepository preferenceRepository = this.preferenceRepositoryProvider.get();
        SettingsRepository settingsRepository = this.settingsRepositoryProvider.get();
        HistoryRepository historyRepository = this.historyRepositoryProvider.get();
        CacheRepository cacheRepository = this.cacheRepositoryProvider.get();
        NewsRepository newsRepository = this.newsRepositoryProvider.get();
        Repository repository = this.repositoryProvider.get();
        ThemeRepository themeRepository = this.themeRepositoryProvider.get();
        Application application = this.applicationProvider.get();
        // Nothing is cached here: a second call builds a second SplashViewModel from whatever the
        // providers return at that moment.
        return new SplashViewModel(notificationRepository, siteRepository, preferenceRepository, settingsRepository, historyRepository, cacheRepository, newsRepository, repository, themeRepository, application);
    }

    /**
     * Argument order must match the order SplashComponent passes: popular, site, preference,
     * settings, history, cache, news, repository, theme, application. SplashComponent hands over
     * raw Provider classes, so the compiler does not check these generic types, and a swapped
     * argument would surface only as a ClassCastException in get.
     */
    public ComponentFactory2(Provider<PopularRepository> notificationRepositoryProvider, Provider<SiteRepository> siteRepositoryProvider, Provider<PreferenceRepository> preferenceRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<HistoryRepository> historyRepositoryProvider, Provider<CacheRepository> cacheRepositoryProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<Repository> repositoryProvider, Provider<ThemeRepository> themeRepositoryProvider, Provider<Application> applicationProvider) {
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.siteRepositoryProvider = siteRepositoryProvider;
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.themeRepositoryProvider = themeRepositoryProvider;
        this.applicationProvider = applicationProvider;
    }
}
