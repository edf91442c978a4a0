package di;

import android.app.Application;

import base.BaseActivity;
import base.BaseDialog;
import base.BaseFragment;

import data.SettingsRepository;

import dependencies.CoreComponent;

import factories.AppViewModelProvider;
import factories.RepositoryViewModelProvider;

import javax.inject.Provider;

import java.util.Objects;

import providers.MapFactory;
import providers.ScopedProvider;

import viewmodel.ViewModelMap;

import viewmodels.BrowserViewModel;
import viewmodels.MainViewModel;
import viewmodels.SettingsViewModel;

/**
 * Builds the view model factory from the core component and injects it into base activities,
 * fragments and dialogs.
 */
public final class AppComponentImpl implements AppComponent {
    public ApplicationProvider applicationProvider;
    public AppViewModelProvider mainViewModelProvider;
    public SettingsProvider settingsProvider;
    public RepositoryViewModelProvider settingsViewModelProvider;
    public AppViewModelProvider browserViewModelProvider;
    public MapFactory viewModelMapFactory;
    public Provider<ViewModelMap> viewModelFactoryProvider;

    public AppComponentImpl(CoreComponent coreComponent) {
        ApplicationProvider applicationProvider = new ApplicationProvider(coreComponent);
        this.applicationProvider = applicationProvider;
        // The trailing integers are passed through to the providers as they are; the same provider
        // classes are reused for different view models.
        mainViewModelProvider = new AppViewModelProvider(applicationProvider, 11);
        SettingsProvider settingsProvider = this.settingsProvider = new SettingsProvider(coreComponent);
        settingsViewModelProvider = new RepositoryViewModelProvider(settingsProvider, applicationProvider, 22);
        browserViewModelProvider = new AppViewModelProvider(applicationProvider, 10);
        // Sized for the three view model entries put below.
        MapFactory.Builder builder = new MapFactory.Builder<>(3);
        builder.put(MainViewModel.class, mainViewModelProvider);
        builder.put(SettingsViewModel.class, settingsViewModelProvider);
        builder.put(BrowserViewModel.class, browserViewModelProvider);
        // The map keys are view model classes, so each view model class may appear only once.
        viewModelFactoryProvider = ScopedProvider.provider(AppViewModelProvider.create(viewModelMapFactory = builder.build()));
    }

    @Override
    public final void inject(BaseDialog target) {
        // All three inject methods read the same provider, so dialogs, fragments and activities
        // are handed a factory from one source.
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
     * Reads the Application from the core component on every get call; nothing is cached here.
     */
    public static final class ApplicationProvider implements Provider {

        public final CoreComponent component;

        @Override
        public final Object get() {
            Application application = component.getApplication();
            // A null result throws NullPointerException with this message instead of being
            // injected.
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }

        public ApplicationProvider(CoreComponent component) {
            this.component = component;
        }
    }

    /**
     * Reads the settings repository from the core component on every get call.
     */
    public static final class SettingsProvider implements Provider {

        public final CoreComponent component;

        @Override
        public final Object get() {
            SettingsRepository repository = component.getSettingsRepository();
            // As with the Application, a null repository throws here rather than reaching a view
            // model.
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }

        public SettingsProvider(CoreComponent component) {
            this.component = component;
        }
    }
}
