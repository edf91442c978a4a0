/*
 * Dependency graph that builds view-model providers from a core component and injects one shared
 * factory into base activities, fragments and dialog fragments. The constructor first creates the
 * application and settings providers, then the three per-class providers that depend on them, then
 * a map from view-model class to provider. That map feeds ViewModelFactory.create, and DoubleCheck
 * makes the result a single cached instance. As a result, every inject call hands out the same
 * object.
 */
package di;

import android.app.Application;

import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;

import app.repository.ThemeRepository;

import app.main.ServiceProvider;

import app.main.ViewModelFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.Objects;

import dagger.internal.MapProviderFactory;

import viewmodel.ViewModelMap;

import reward.RewardStateViewModel;
import reward.RewardViewModel;
import reward.ThemeRewardViewModel;

public final class AppComponentImpl implements AppComponent {
    public ApplicationProvider applicationProvider;
    public ViewModelFactory mainViewModelProvider;
    public SettingsProvider settingsProvider;
    public ServiceProvider settingsViewModelProvider;
    public ViewModelFactory browserViewModelProvider;
    public MapProviderFactory viewModelMapFactory;
    public Provider<ViewModelMap> viewModelFactoryProvider;

    public AppComponentImpl(di2.AppComponent coreComponent) {
        ApplicationProvider applicationProvider = new ApplicationProvider(coreComponent);
        this.applicationProvider = applicationProvider;
        mainViewModelProvider = new ViewModelFactory(applicationProvider, 11);
        SettingsProvider settingsProvider = this.settingsProvider = new SettingsProvider(coreComponent);
        settingsViewModelProvider = new ServiceProvider(settingsProvider, applicationProvider, 22);
        browserViewModelProvider = new ViewModelFactory(applicationProvider, 10);
        // Capacity 3 matches the three entries put below; each entry maps a view-model class to
        // the provider that creates it.
        MapProviderFactory.Builder builder = MapProviderFactory.builder(3);
        builder.put(RewardStateViewModel.class, mainViewModelProvider);
        builder.put(ThemeRewardViewModel.class, settingsViewModelProvider);
        builder.put(RewardViewModel.class, browserViewModelProvider);
        // DoubleCheck.provider memoizes the factory: the first get builds it, and every later get
        // returns that same instance.
        viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(viewModelMapFactory = builder.build()));
    }

    @Override
    public final void inject(BaseDialogFragment target) {
        target.viewModelFactory = viewModelFactoryProvider.get();
    }

    @Override
    public final void inject(BaseFragment target) {
        target.viewModelFactory = viewModelFactoryProvider.get();
    }

    @Override
    public final void inject(BaseActivity target) {
        target.viewModelFactory = viewModelFactoryProvider.get();
    }

    /**
     * Fetches the Application from the core component on every get, with no caching, and throws a
     * NullPointerException with the given message if the result is null.
     */
    public static final class ApplicationProvider implements Provider {

        public final di2.AppComponent component;

        @Override
        public final Object get() {
            Application application = component.getApplication();
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }

        public ApplicationProvider(di2.AppComponent component) {
            this.component = component;
        }
    }

    /**
     * Same pattern as ApplicationProvider, but it fetches the core component's ThemeRepository.
     */
    public static final class SettingsProvider implements Provider {

        public final di2.AppComponent component;

        @Override
        public final Object get() {
            ThemeRepository repository = component.getThemeRepository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }

        public SettingsProvider(di2.AppComponent component) {
            this.component = component;
        }
    }
}
