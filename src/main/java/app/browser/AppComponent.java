/*
 * Dependency graph for the browser screens. It wraps each repository and the Application from a
 * CoreComponent in a provider, builds view-model factories from them, and registers those
 * factories in a map keyed by view-model class. The map is wrapped once in a caching provider.
 * Each inject overload stores that cached value in the target's viewModelFactory field. The
 * constructor must finish before any inject call, because all injection reads viewModelProvider.
 */
package app.browser;

import java.util.Objects;

import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;
import viewmodel.ViewModelMap;
import javax.inject.Provider;
import injection.CoreComponent;
import dagger.internal.MapProviderFactory;
import dagger.internal.DoubleCheck;

public final class AppComponent implements ComponentHolder {
    public HistoryProvider historyProvider;
    public BookmarkProvider bookmarkProvider;
    public RecentProvider recentProvider;
    public PreferenceProvider preferenceProvider;
    public SettingsProvider settingsProvider;
    public PlaybackProvider playbackProvider;
    public ApplicationProvider applicationProvider;
    public ViewModelFactory factory;
    public app.main.ViewModelFactory firstViewModelFactory;
    public app.main.ViewModelFactory secondViewModelFactory;
    /**
     * Holds the built map from view-model class to factory; viewModelProvider is created from it.
     */
    public MapProviderFactory registry;
    /**
     * Caching provider over the map. Every inject call takes its value from here.
     */
    public Provider<ViewModelMap> viewModelProvider;

    @Override
    public final void inject(BaseActivity activity) {
        // The three inject overloads are chosen by the argument's static type and differ only in
        // the class that owns the field. Each assigns the same viewModelFactory value.
        injectActivity(activity);
    }

    @Override
    public final void inject(BaseFragment fragment) {
        injectFragment(fragment);
    }

    @Override
    public final void inject(BaseDialogFragment fragment) {
        injectBindingFragment(fragment);
    }

    public final void injectActivity(BaseActivity activity) {
        // Because viewModelProvider is a DoubleCheck, the first get() builds the value. Every
        // later call, for any activity or fragment, returns that same instance.
        activity.viewModelFactory = this.viewModelProvider.get();
    }

    public final void injectFragment(BaseFragment fragment) {
        fragment.viewModelFactory = this.viewModelProvider.get();
    }

    public final void injectBindingFragment(BaseDialogFragment fragment) {
        fragment.viewModelFactory = this.viewModelProvider.get();
    }

    public AppComponent(CoreComponent coreComponent) {
        // The providers only hold the CoreComponent and fetch nothing from it until get() is
        // called. A null repository therefore fails at first use, not here.
        this.historyProvider = new AppComponent.HistoryProvider(coreComponent);
        this.bookmarkProvider = new AppComponent.BookmarkProvider(coreComponent);
        this.recentProvider = new AppComponent.RecentProvider(coreComponent);
        this.preferenceProvider = new AppComponent.PreferenceProvider(coreComponent);
        this.settingsProvider = new AppComponent.SettingsProvider(coreComponent);
        this.playbackProvider = new AppComponent.PlaybackProvider(coreComponent);
        this.applicationProvider = new AppComponent.ApplicationProvider(coreComponent);
        // Providers are bound by position and must follow the ViewModelFactory constructor's
        // order: history, bookmark, recent, preference, settings, playback, application.
        this.factory = new ViewModelFactory(this.historyProvider, this.bookmarkProvider, this.recentProvider, this.preferenceProvider, this.settingsProvider, this.playbackProvider, this.applicationProvider);
        // The two app.main factories share the application provider and differ only in their int
        // argument.
        this.firstViewModelFactory = new app.main.ViewModelFactory(this.applicationProvider, 2);
        this.secondViewModelFactory = new app.main.ViewModelFactory(this.applicationProvider, 1);
        // Sized for the three put calls below.
        MapProviderFactory.Builder builder = MapProviderFactory.builder(3);
        builder.put(BrowserViewModel.class, this.factory);
        builder.put(AppViewModelAlt.class, this.firstViewModelFactory);
        builder.put(AppViewModel.class, this.secondViewModelFactory);
        // registry is assigned inside the call, so it is set before the create result is wrapped.
        // DoubleCheck.provider computes the wrapped value once, caches it, and guards the first
        // access across threads.
        this.viewModelProvider = DoubleCheck.provider(app.main.ViewModelFactory.create(this.registry = builder.build()));
    }

    /**
     * Each of the seven nested providers follows this pattern. get() calls one CoreComponent
     * method on every call and throws NullPointerException with the fixed message if that method
     * returns null.
     */
    public static final class ApplicationProvider implements Provider {
        public final CoreComponent appModule;

        @Override
        public final Object get() {
            return Objects.requireNonNull(this.appModule.application(), "Cannot return null from a non-@Nullable component method");
        }

        public ApplicationProvider(CoreComponent appModule) {
            this.appModule = appModule;
        }
    }

    public static final class PlaybackProvider implements Provider {
        public final CoreComponent appModule;

        @Override
        public final Object get() {
            return Objects.requireNonNull(this.appModule.playbackRepository(), "Cannot return null from a non-@Nullable component method");
        }

        public PlaybackProvider(CoreComponent appModule) {
            this.appModule = appModule;
        }
    }

    public static final class SettingsProvider implements Provider {
        public final CoreComponent appModule;

        @Override
        public final Object get() {
            return Objects.requireNonNull(this.appModule.settingsRepository(), "Cannot return null from a non-@Nullable component method");
        }

        public SettingsProvider(CoreComponent appModule) {
            this.appModule = appModule;
        }
    }

    public static final class PreferenceProvider implements Provider {
        public final CoreComponent appModule;

        @Override
        public final Object get() {
            return Objects.requireNonNull(this.appModule.preferenceRepository(), "Cannot return null from a non-@Nullable component method");
        }

        public PreferenceProvider(CoreComponent appModule) {
            this.appModule = appModule;
        }
    }

    public static final class RecentProvider implements Provider {
        public final CoreComponent appModule;

        @Override
        public final Object get() {
            return Objects.requireNonNull(this.appModule.recentRepository(), "Cannot return null from a non-@Nullable component method");
        }

        public RecentProvider(CoreComponent appModule) {
            this.appModule = appModule;
        }
    }

    public static final class BookmarkProvider implements Provider {
        public final CoreComponent appModule;

        @Override
        public final Object get() {
            return Objects.requireNonNull(this.appModule.bookmarkRepository(), "Cannot return null from a non-@Nullable component method");
        }

        public BookmarkProvider(CoreComponent appModule) {
            this.appModule = appModule;
        }
    }

    public static final class HistoryProvider implements Provider {
        public final CoreComponent appModule;

        @Override
        public final Object get() {
            return Objects.requireNonNull(this.appModule.historyRepository(), "Cannot return null from a non-@Nullable component method");
        }

        public HistoryProvider(CoreComponent appModule) {
            this.appModule = appModule;
        }
    }
}
