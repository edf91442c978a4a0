/*
 * Wires seven playlist and player view models to their class keys, then gives the resulting map,
 * wrapped once, to activities, fragments and dialog fragments. The constructor wraps the outer
 * component in two providers, one for the Application and one for the PlaylistRepository. It
 * builds id-selected factories from them, puts each one under the class it produces, and stores a
 * double-checked provider of a ViewModelMap over that map. Each inject method only copies that
 * shared ViewModelMap into the target's viewModelFactory field.
 */
package app.di;

import android.app.Application;

import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;
import app.main.ServiceProvider;
import app.main.ViewModelFactory;
import player.PlayerDataViewModel;
import app.iptv.player.PlayerViewModel;
import playlist.PlaylistDetailViewModel;
import playlist.PlaylistImportViewModel;
import playlist.PlaylistsViewModel;
import app.repository.PlaylistRepository;
import viewmodel.ViewModelMap;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

public final class AppComponent implements ComponentHolder {

    /**
     * Class-to-provider map built in the constructor. Its get() returns that map, which
     * ViewModelFactory id 7 wraps into a ViewModelMap.
     */
    public MapProviderFactory dispatcher;
    /**
     * Double-checked, so the first get() builds one ViewModelMap and every later get() returns
     * that same instance.
     */
    public Provider<ViewModelMap> viewModelProvider;
    public ApplicationProvider applicationProvider;
    /**
     * Yields the PlaylistRepository. The four ServiceProvider fields take it as their repository
     * source.
     */
    public RepositoryProvider activityProvider;
    /**
     * The four ServiceProvider fields each build one playlist view model from the repository and
     * the Application, and the three ViewModelFactory fields build from the Application alone. The
     * map keys below show which class each one makes.
     */
    public ServiceProvider webViewModelFactory;
    public ViewModelFactory browserViewModelFactory;
    public ServiceProvider settingsFactory;
    public ServiceProvider downloadFactory;
    public ServiceProvider repositoryFactory;
    public ViewModelFactory channelFactory;
    public ViewModelFactory playlistFactory;

    public AppComponent(di2.AppComponent component) {
        // Created first because every factory below captures this field's current value. Moving it
        // later would hand them null.
        this.applicationProvider = new ApplicationProvider(component);
        this.browserViewModelFactory = new ViewModelFactory(
                this.applicationProvider,
                3
        );
        // Must come before the four ServiceProvider constructions, which read this field as their
        // repository provider.
        this.activityProvider = new RepositoryProvider(component);
        // Argument order is (repository provider, Application provider, id). Id 6 makes get()
        // build playlist2.PlaylistViewModel.
        this.webViewModelFactory = new ServiceProvider(
                this.activityProvider,
                this.applicationProvider,
                6
        );
        this.settingsFactory = new ServiceProvider(
                this.activityProvider,
                this.applicationProvider,
                3
        );
        this.downloadFactory = new ServiceProvider(
                this.activityProvider,
                this.applicationProvider,
                5
        );
        this.repositoryFactory = new ServiceProvider(
                this.activityProvider,
                this.applicationProvider,
                4
        );
        this.channelFactory = new ViewModelFactory(
                this.applicationProvider,
                5
        );
        this.playlistFactory = new ViewModelFactory(
                this.applicationProvider,
                4
        );
        // Capacity 7 matches the seven put calls that follow.
        MapProviderFactory.Builder builder = MapProviderFactory.builder(7);
        // Each key must be the class its factory builds. For example, browserViewModelFactory has
        // ViewModelFactory id 3, whose get() returns app.di.PlaylistViewModel.
        builder.put(PlaylistViewModel.class, this.browserViewModelFactory);
        builder.put(playlist2.PlaylistViewModel.class, this.webViewModelFactory);
        builder.put(PlaylistImportViewModel.class, this.settingsFactory);
        builder.put(PlaylistsViewModel.class, this.downloadFactory);
        builder.put(PlaylistDetailViewModel.class, this.repositoryFactory);
        builder.put(PlayerViewModel.class, this.channelFactory);
        builder.put(PlayerDataViewModel.class, this.playlistFactory);
        this.dispatcher = builder.build();
        // The per-class factories are not cached, so each lookup through the map builds a new view
        // model. Only the ViewModelMap itself is single.
        this.viewModelProvider = DoubleCheck.provider(
                ViewModelFactory.create(
                        this.dispatcher
                )
        );
    }

    /**
     * All three inject overloads receive the same cached ViewModelMap, and the first call to any
     * of them creates it.
     */
    @Override
    public final void inject(BaseDialogFragment dialogFragment) {
        dialogFragment.viewModelFactory = this.viewModelProvider.get();
    }

    @Override
    public final void inject(BaseFragment fragment) {
        fragment.viewModelFactory = this.viewModelProvider.get();
    }

    @Override
    public final void inject(BaseActivity activity) {
        activity.viewModelFactory = this.viewModelProvider.get();
    }

    /**
     * Adapts the outer component's getApplication() to a Provider, so factories fetch the
     * Application on each of their own get() calls.
     */
    public static final class ApplicationProvider implements Provider {

        public final di2.AppComponent component;

        public ApplicationProvider(di2.AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get()  {
            Application application = component.getApplication();
            // A null Application throws NullPointerException with this message, so factories never
            // receive null from here.
            Objects.requireNonNull(application,
                    "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    public static final class RepositoryProvider implements Provider {
        public final di2.AppComponent component;

        public RepositoryProvider(di2.AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get()  {
            // Fetched from the outer component on every get(), with the same null rule as
            // ApplicationProvider.
            PlaylistRepository componentCheckNotNull = component.getPlaylistRepository();
            Objects.requireNonNull(componentCheckNotNull,
                    "Cannot return null from a non-@Nullable component method");
            return componentCheckNotNull;
        }
    }
}
