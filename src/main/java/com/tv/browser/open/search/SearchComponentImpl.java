/*
 * Wires the search scope. Two providers read the suggest source and the Application from the app
 * component, and three view-model providers are built on them. Their class-to-provider map becomes
 * one view-model factory. Each inject method gives its target that factory from factoryProvider,
 * so activities, fragments and dialog fragments share one factory setup. All wiring happens in the
 * constructor; the inject methods only read the finished fields.
 */
package com.tv.browser.open.search;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;
import app.main.ServiceProvider;
import app.main.ViewModelFactory;
import app.repository.UrlResolver;
import app.search.SearchViewModel;
import app.tabs.ui.AppSettingsViewModel;
import app.tabs.ui.AppStateViewModel;
import di2.AppComponent;
import inject.CachedProvider;
import inject.ProviderMapFactory;
import viewmodel.AppViewModelFactory;

/**
 * Builds the search scope's view-model map (SearchViewModel with the suggest source, and the two
 * tabs pages' view models) and hands one shared factory to the activity and fragments it serves.
 */
public final class SearchComponentImpl implements SearchComponent {
    public final UrlResolverProvider urlResolverProvider;
    public final ApplicationProvider applicationProvider;
    public final ServiceProvider searchViewModelProvider;
    public final ViewModelFactory appSettingsViewModelProvider;
    public final ViewModelFactory appStateViewModelProvider;
    public final ProviderMapFactory viewModelFactory;
    /**
     * Provider of the view-model factory; each inject casts what it returns to
     * AppViewModelFactory.
     */
    public final Provider factoryProvider;

    /**
     * The two source providers are created first because the view-model providers below take them
     * as arguments.
     */
    public SearchComponentImpl(AppComponent appComponent) {
        this.urlResolverProvider = new UrlResolverProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The ids pick what each provider builds: ServiceProvider 23 is SearchViewModel,
        // ViewModelFactory 12 AppSettingsViewModel and any id past 12 AppStateViewModel.
        this.searchViewModelProvider = new ServiceProvider(this.urlResolverProvider, this.applicationProvider, 23);
        this.appSettingsViewModelProvider = new ViewModelFactory(this.applicationProvider, 12);
        this.appStateViewModelProvider = new ViewModelFactory(this.applicationProvider, 13);
        // Sized for the three entries put next, each keyed by its view-model class.
        ProviderMapFactory.Builder builder = new ProviderMapFactory.Builder(3);
        builder.put(SearchViewModel.class, this.searchViewModelProvider);
        builder.put(AppSettingsViewModel.class, this.appSettingsViewModelProvider);
        builder.put(AppStateViewModel.class, this.appStateViewModelProvider);
        this.viewModelFactory = builder.build();
        this.factoryProvider = CachedProvider.of(ViewModelFactory.create(this.viewModelFactory));
    }

    @Override
    public void inject(BaseActivity activity) {
        // A factory of another type would fail here with a ClassCastException, at injection time
        // rather than at construction.
        activity.viewModelFactory = (AppViewModelFactory) this.factoryProvider.get();
    }

    @Override
    public void inject(BaseFragment fragment) {
        fragment.viewModelFactory = (AppViewModelFactory) this.factoryProvider.get();
    }

    @Override
    public void inject(BaseDialogFragment dialog) {
        dialog.viewModelFactory = (AppViewModelFactory) this.factoryProvider.get();
    }

    /** The suggest source of the app component, failing on null. */
    public static final class UrlResolverProvider implements Provider {
        public final AppComponent appComponent;

        public UrlResolverProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            // The app component is read on every get rather than once in the constructor.
            UrlResolver urlResolver = this.appComponent.getUrlResolver();
            // A null source ends in a NullPointerException with this message instead of being
            // returned.
            Objects.requireNonNull(urlResolver, "Cannot return null from a non-@Nullable component method");
            return urlResolver;
        }
    }

    /** The Application of the app component, failing on null. */
    public static final class ApplicationProvider implements Provider {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            // Same null rule as the suggest source; this Application feeds all three view-model
            // providers.
            Application application = this.appComponent.getApplication();
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }
}
