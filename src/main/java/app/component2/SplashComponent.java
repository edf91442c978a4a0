/*
 * Wires the splash view models. Ten small providers each read one repository or the Application
 * from AppComponent, ComponentFactory2 turns them into a SplashViewModel, and a one-entry map
 * keyed by SplashViewModel.class feeds one cached ViewModelFactory. The inject methods copy that
 * factory into the viewModelFactory field of activities, fragments and dialog fragments. get keeps
 * a single SplashComponent for the process. The constructor calls none of AppComponent's getters;
 * they are first called when a SplashViewModel is built.
 */
package app.component2;

import android.app.Application;

import app.base2.BaseActivity;
import app.base2.BaseComponentActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;

import app.contract.Repository;

import di2.AppComponent;

import app.main.ViewModelFactory;

import app.repository.CacheRepository;
import app.repository.HistoryRepository;
import app.repository.NewsRepository;
import app.repository.PopularRepository;
import app.repository.PreferenceRepository;
import app.repository.SettingsRepository;
import app.repository.SiteRepository;
import app.repository.ThemeRepository;

import viewmodel.ViewModelMap;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

/**
 * Injection graph for the splash flow. Ten providers read from AppComponent feed
 * ComponentFactory2, the only entry in the view-model map.
 */
public final class SplashComponent implements AppInjector {
    public CacheProvider notificationRepositoryProvider;
    public SessionProvider siteRepositoryProvider;
    public DatabaseProvider preferenceRepositoryProvider;
    public NetworkProvider settingsRepositoryProvider;
    public PreferencesProvider historyRepositoryProvider;
    public AdsProvider cacheRepositoryProvider;
    public SettingsRepositoryProvider newsRepositoryProvider;
    public AnalyticsProvider repositoryProvider;
    public RemoteConfigProvider themeRepositoryProvider;
    public ApplicationProvider applicationProvider;
    /**
     * The factory that builds SplashViewModel, also stored as the only value in componentRegistry.
     */
    public ComponentFactory2 factory;
    public MapProviderFactory componentRegistry;
    /**
     * The first get creates the ViewModelFactory, and every later get from any inject method
     * returns that same instance.
     */
    public Provider<ViewModelMap> injector;

    public final void inject(BaseComponentActivity baseComponentActivity) {
        // Receives the same factory instance as the other inject overloads, because injector
        // caches it.
        baseComponentActivity.viewModelFactory = this.injector.get();
    }

    @Override
    public final void inject(BaseActivity baseActivity) {
        baseActivity.viewModelFactory = this.injector.get();
    }

    /**
     * Supplies CacheRepository and is passed to ComponentFactory2 in the cache position. Like
     * every nested provider, it forwards one AppComponent getter and throws NullPointerException
     * with a message if that getter returns null.
     */
    public static final class AdsProvider implements Provider {
        public final AppComponent component;

        public AdsProvider(AppComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public final Object get() {
            CacheRepository adRepository = this.component.getCacheRepository();
            Objects.requireNonNull(adRepository, "Cannot return null from a non-@Nullable component method");
            return adRepository;
        }
    }

    /**
     * Supplies the Application, the tenth and last ComponentFactory2 argument, and rejects a null
     * from getApplication.
     */
    public static final class ApplicationProvider implements Provider {
        public final AppComponent component;

        public ApplicationProvider(AppComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public final Object get() {
            Application application = this.component.getApplication();
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    /**
     * Supplies the PopularRepository, the first ComponentFactory2 argument.
     */
    public static final class CacheProvider implements Provider {
        public final AppComponent component;

        public CacheProvider(AppComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public final Object get() {
            // Asks AppComponent on every call and caches nothing, so each new SplashViewModel gets
            // whatever the component returns at that moment.
            PopularRepository notificationRepository = this.component.getNotificationRepository();
            Objects.requireNonNull(notificationRepository, "Cannot return null from a non-@Nullable component method");
            return notificationRepository;
        }
    }

    /**
     * Supplies PreferenceRepository, the third ComponentFactory2 argument.
     */
    public static final class DatabaseProvider implements Provider {
        public final AppComponent component;

        public DatabaseProvider(AppComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public final Object get() {
            PreferenceRepository trendRepository = this.component.getPreferenceRepository();
            Objects.requireNonNull(trendRepository, "Cannot return null from a non-@Nullable component method");
            return trendRepository;
        }
    }

    /**
     * Supplies SettingsRepository, the fourth ComponentFactory2 argument.
     */
    public static final class NetworkProvider implements Provider {
        public final AppComponent component;

        public NetworkProvider(AppComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public final Object get() {
            SettingsRepository settingsRepository = this.component.getSettingsRepository();
            Objects.requireNonNull(settingsRepository, "Cannot return null from a non-@Nullable component method");
            return settingsRepository;
        }
    }

    /**
     * Supplies HistoryRepository, the fifth ComponentFactory2 argument.
     */
    public static final class PreferencesProvider implements Provider {
        public final AppComponent component;

        public PreferencesProvider(AppComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public final Object get() {
            HistoryRepository playbackRepository = this.component.getHistoryRepository();
            Objects.requireNonNull(playbackRepository, "Cannot return null from a non-@Nullable component method");
            return playbackRepository;
        }
    }

    /**
     * Supplies ThemeRepository, the ninth ComponentFactory2 argument.
     */
    public static final class RemoteConfigProvider implements Provider {
        public final AppComponent component;

        public RemoteConfigProvider(AppComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public final Object get() {
            ThemeRepository permissionRepository = this.component.getThemeRepository();
            Objects.requireNonNull(permissionRepository, "Cannot return null from a non-@Nullable component method");
            return permissionRepository;
        }
    }

    /**
     * Supplies SiteRepository, the second ComponentFactory2 argument.
     */
    public static final class SessionProvider implements Provider {
        public final AppComponent component;

        public SessionProvider(AppComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public final Object get() {
            SiteRepository categoryRepository = this.component.getSiteRepository();
            Objects.requireNonNull(categoryRepository, "Cannot return null from a non-@Nullable component method");
            return categoryRepository;
        }
    }

    /**
     * Supplies NewsRepository, the seventh ComponentFactory2 argument.
     */
    public static final class SettingsRepositoryProvider implements Provider {
        public final AppComponent component;

        public SettingsRepositoryProvider(AppComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public final Object get() {
            NewsRepository networkRepository = this.component.getNewsRepository();
            Objects.requireNonNull(networkRepository, "Cannot return null from a non-@Nullable component method");
            return networkRepository;
        }
    }

    /**
     * Supplies Repository, the eighth ComponentFactory2 argument.
     */
    public static final class AnalyticsProvider implements Provider {
        public final AppComponent component;

        public AnalyticsProvider(AppComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public final Object get() {
            Repository searchRepository = this.component.getRepository();
            Objects.requireNonNull(searchRepository, "Cannot return null from a non-@Nullable component method");
            return searchRepository;
        }
    }

    public SplashComponent(AppComponent coreComponent) {
        // Each chained assignment stores the provider in its field and keeps a local copy for the
        // ComponentFactory2 call below.
        CacheProvider cacheProvider = this.notificationRepositoryProvider = new CacheProvider(coreComponent);
        SessionProvider sessionProvider = this.siteRepositoryProvider = new SessionProvider(coreComponent);
        DatabaseProvider databaseProvider = this.preferenceRepositoryProvider = new DatabaseProvider(coreComponent);
        NetworkProvider networkProvider = this.settingsRepositoryProvider = new NetworkProvider(coreComponent);
        PreferencesProvider preferencesProvider = this.historyRepositoryProvider = new PreferencesProvider(coreComponent);
        AdsProvider adsProvider = this.cacheRepositoryProvider = new AdsProvider(coreComponent);
        SettingsRepositoryProvider settingsRepositoryProvider = this.newsRepositoryProvider = new SettingsRepositoryProvider(coreComponent);
        AnalyticsProvider analyticsProvider = this.repositoryProvider = new AnalyticsProvider(coreComponent);
        RemoteConfigProvider remoteConfigProvider = this.themeRepositoryProvider = new RemoteConfigProvider(coreComponent);
        ApplicationProvider applicationProvider = this.applicationProvider = new ApplicationProvider(coreComponent);
        // This argument order is the contract with ComponentFactory2's constructor. Because the
        // providers are raw types, a misplaced one compiles and fails only with ClassCastException
        // when the factory's get runs.
        ComponentFactory2 componentFactory2 = new ComponentFactory2(cacheProvider, sessionProvider, databaseProvider, networkProvider, preferencesProvider, adsProvider, settingsRepositoryProvider, analyticsProvider, remoteConfigProvider, applicationProvider);
        this.factory = componentFactory2;
        // The size hint 1 matches the single entry put below.
        MapProviderFactory.Builder builder = MapProviderFactory.builder(1);
        // Maps SplashViewModel.class to the factory that builds it.
        builder.put(SplashViewModel.class, componentFactory2);
        this.componentRegistry = builder.build();
        // DoubleCheck caches the created ViewModelFactory, so all four inject methods share one
        // instance for this component's lifetime.
        this.injector = DoubleCheck.provider(ViewModelFactory.create(this.componentRegistry));
    }

    @Override
    public final void inject(BaseFragment baseFragment) {
        // Fragments receive the same cached factory as activities.
        baseFragment.viewModelFactory = this.injector.get();
    }

    @Override
    public final void inject(BaseDialogFragment baseDialogFragment) {
        baseDialogFragment.viewModelFactory = this.injector.get();
    }

    /**
     * The one SplashComponent of the process, built from the app component on first use and kept
     * in AppInjector.InjectorHolder.
     */
    public static SplashComponent get(AppComponent appComponent) {
        // appComponent is used only when no instance exists yet; later calls return the stored
        // instance whatever argument they pass.
        if (AppInjector.InjectorHolder.instance == null) {
            AppInjector.InjectorHolder.instance = new SplashComponent(appComponent);
        }
        return AppInjector.InjectorHolder.instance;
    }
}
