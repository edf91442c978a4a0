package app.di;

import android.app.Application;

import base.BaseActivity;
import base.BaseDialogFragment;
import base.BaseFragment;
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

/**
 * Builds the provider graph once per component. Every inject call takes its view model map from
 * the same viewModelProvider.
 */
public final class AppComponent implements ComponentHolder {

    public xc.c_2 dispatcher;
    public yd.a_2<ViewModelMap> viewModelProvider;
    public ApplicationProvider applicationProvider;
    public RepositoryProvider activityProvider;
    public ServiceProvider webViewModelFactory;
    public ViewModelFactory browserViewModelFactory;
    public ServiceProvider settingsFactory;
    public ServiceProvider downloadFactory;
    public ServiceProvider repositoryFactory;
    public ViewModelFactory channelFactory;
    public ViewModelFactory playlistFactory;

    public AppComponent(core.AppComponent component) {
        this.applicationProvider = new ApplicationProvider(component);
        // ViewModelFactory id 3 builds app.di.PlaylistViewModel from the Application.
        this.browserViewModelFactory = new ViewModelFactory(
                this.applicationProvider,
                3
        );
        // activityProvider yields a PlaylistRepository. That is why only ServiceProvider ids 3–6,
        // the playlist models, are wired here.
        this.activityProvider = new RepositoryProvider(component);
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
        // Capacity 7 matches the seven bindings added below.
        xc.c_2.b_2 builder = new xc.c_2.b_2<>(7);
        // Keys are view model classes, so the two PlaylistViewModel classes from different
        // packages are separate keys. Each value must build its key's class. For example,
        // settingsFactory uses ServiceProvider id 3, which builds PlaylistImportViewModel.
        builder.b(PlaylistViewModel.class, this.browserViewModelFactory);
        builder.b(playlist2.PlaylistViewModel.class, this.webViewModelFactory);
        builder.b(PlaylistImportViewModel.class, this.settingsFactory);
        builder.b(PlaylistsViewModel.class, this.downloadFactory);
        builder.b(PlaylistDetailViewModel.class, this.repositoryFactory);
        builder.b(PlayerViewModel.class, this.channelFactory);
        builder.b(PlayerDataViewModel.class, this.playlistFactory);
        this.dispatcher = builder.a();
        // ViewModelFactory id 7 wraps the finished dispatcher map in a ViewModelMap.
        this.viewModelProvider = xc.b_2.a(
                ViewModelFactory.create(
                        this.dispatcher
                )
        );
    }

    /**
     * All three inject methods assign viewModels from the same provider. They differ only in the
     * target type.
     */
    @Override
    public final void inject(BaseDialogFragment dialogFragment) {
        dialogFragment.viewModels = this.viewModelProvider.get();
    }

    @Override
    public final void inject(BaseFragment fragment) {
        fragment.viewModels = this.viewModelProvider.get();
    }

    @Override
    public final void inject(BaseActivity activity) {
        activity.viewModels = this.viewModelProvider.get();
    }

    public static final class ApplicationProvider implements yd.a_2 {

        public final core.AppComponent component;

        public ApplicationProvider(core.AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get()  {
            Application application = component.getApplication();
            // Fails fast with a NullPointerException when the component returns no Application.
            Objects.requireNonNull(application,
                    "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    public static final class RepositoryProvider implements yd.a_2 {
        public final core.AppComponent component;

        public RepositoryProvider(core.AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get()  {
            PlaylistRepository componentCheckNotNull = component.getPlaylistRepository();
            // A null repository fails here rather than inside a view model later.
            Objects.requireNonNull(componentCheckNotNull,
                    "Cannot return null from a non-@Nullable component method");
            return componentCheckNotNull;
        }
    }
}
