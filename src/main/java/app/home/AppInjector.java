/*
 * Builds the view-model factory from an AppComponent and puts it into base dialogs, fragments and
 * activities. Three small providers read the site repository, the recent repository and the
 * Application from the component on each get. A SwitchingProvider built from them is registered in
 * a one-entry map under MoviesTvViewModel. That map feeds ViewModelFactory, wrapped in DoubleCheck
 * so every inject call gets the same factory instance.
 */
package app.home;

import android.app.Application;

import java.util.Objects;

import app.anime.SwitchingProvider;
import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;
import dagger.internal.MapProviderFactory;
import dagger.internal.DoubleCheck;
import di2.AppComponent;
import javax.inject.Provider;
import app.main.ViewModelFactory;
import app.repository.RecentRepository;
import app.repository.SiteRepository;
import viewmodel.ViewModelMap;

/**
 * Each inject method assigns viewModelFactory on the target; the component has to be passed in the
 * constructor before any inject call.
 */
public final class AppInjector implements Injector {
    public Provider<ViewModelMap> injectorProvider;

    public SwitchingProvider viewModelFactory;

    public MapProviderFactory component;

    public MoviesTvRepositoryProvider moviesTvRepositoryProvider;

    public RecentRepositoryProvider recentRepositoryProvider;

    public ApplicationProvider applicationProvider;

    /**
     * The providers only keep the component; no repository is read until a provider's get is
     * called.
     */
    public AppInjector(AppComponent component) {

        moviesTvRepositoryProvider = new MoviesTvRepositoryProvider(component);

        recentRepositoryProvider = new RecentRepositoryProvider(component);

        applicationProvider = new ApplicationProvider(component);

        // The SwitchingProvider takes the three providers and a constant to pick what it builds.
        viewModelFactory =
                new SwitchingProvider(
                        moviesTvRepositoryProvider, recentRepositoryProvider, applicationProvider, 2);

        // A map builder with capacity 1 holds the one view-model entry below; a view-model class
        // not in the map cannot be created through this factory.
        MapProviderFactory.Builder builder = MapProviderFactory.builder(1);
        builder.put(MoviesTvViewModel.class, viewModelFactory);
        this.component = builder.build();

        // DoubleCheck.provider builds the factory lazily on the first get and returns that same
        // instance afterward.
        this.injectorProvider = DoubleCheck.provider(ViewModelFactory.create(this.component));
    }

    @Override
    public void injectSectionOne(BaseDialogFragment fragment) {

        // The same cached factory goes to dialogs, fragments and activities alike.
        fragment.viewModelFactory = injectorProvider.get();
    }

    @Override
    public void injectSectionTwo(BaseFragment fragment) {

        fragment.viewModelFactory = injectorProvider.get();
    }

    @Override
    public void injectSectionThree(BaseActivity fragment) {

        fragment.viewModelFactory = injectorProvider.get();
    }

    public static final class MoviesTvRepositoryProvider implements Provider<SiteRepository> {
        public final AppComponent component;

        public MoviesTvRepositoryProvider(AppComponent component) {

            this.component = component;
        }

        @Override
        public SiteRepository get() {

            // requireNonNull turns a null from the component into a NullPointerException carrying
            // this message.
            return Objects.requireNonNull(
                    component.getSiteRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class RecentRepositoryProvider implements Provider<RecentRepository> {
        public final AppComponent component;

        public RecentRepositoryProvider(AppComponent component) {

            this.component = component;
        }

        @Override
        public RecentRepository get() {

            return Objects.requireNonNull(
                    component.getRecentRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ApplicationProvider implements Provider<Application> {
        public final AppComponent component;

        public ApplicationProvider(AppComponent component) {

            this.component = component;
        }

        @Override
        public Application get() {

            return Objects.requireNonNull(
                    component.getApplication(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
