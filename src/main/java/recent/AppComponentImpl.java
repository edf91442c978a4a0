/*
 * Builds the dependency graph for the recent screen from a CoreComponent. The repository and
 * application providers feed a single view-model entry, which goes into a one-entry factory map.
 * That map is wrapped as the ViewModelProviderFactory that the inject methods assign to
 * activities, fragments and dialogs.
 */
package recent;

import android.app.Application;

import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;
import app.core.CoreComponent;
import app.main.ServiceProvider;
import app.main.ViewModelFactory;
import app.repository.RecentRepository;
import app.viewmodel.ViewModelProviderFactory;

import inject.ProviderMapFactory;
import di.ScopedProvider;

import java.util.Objects;

public final class AppComponentImpl implements RecentComponent {
    public RecentRepositoryProvider recentRepositoryProvider;
    public ApplicationProvider applicationProvider;
    public ServiceProvider viewModelFactory;
    public ProviderMapFactory viewModelFactories;
    /**
     * Every inject method reads this provider, so it must be set before any inject call; the
     * constructor does that.
     */
    public yd.a_2<ViewModelProviderFactory> viewModelFactoryProvider;

    @Override
    public final void inject(BaseActivity activity) {
        activity.viewModelFactory = viewModelFactoryProvider.get();
    }

    @Override
    public final void inject(BaseFragment fragment) {
        fragment.viewModelFactory = viewModelFactoryProvider.get();
    }

    @Override
    public final void inject(BaseDialogFragment dialog) {
        dialog.viewModelFactory = viewModelFactoryProvider.get();
    }

    /**
     * The order matters: the providers must exist before the ServiceProvider that takes them, and
     * the map must be built before the factory that wraps it.
     */
    public AppComponentImpl(CoreComponent appModuleClass) {
        RecentRepositoryProvider recentRepositoryProvider = this.recentRepositoryProvider = new RecentRepositoryProvider(appModuleClass);
        ApplicationProvider applicationProvider = this.applicationProvider = new ApplicationProvider(appModuleClass);
        // 21 is the binding id that this provider builds
        viewModelFactory = new ServiceProvider(recentRepositoryProvider, applicationProvider, 21);
        // The builder is sized for exactly one entry, the RecentViewModel mapping below.
        ProviderMapFactory.Builder builderFactories = new ProviderMapFactory.Builder<>(1);
        builderFactories.put(RecentViewModel.class, viewModelFactory);
        viewModelFactories = builderFactories.build();
        viewModelFactoryProvider = ScopedProvider.wrap(ViewModelFactory.create(viewModelFactories));
    }

    public static final class RecentRepositoryProvider implements yd.a_2 {

        public final CoreComponent appModuleClass;

        public RecentRepositoryProvider(CoreComponent appModuleClass) {
            this.appModuleClass = appModuleClass;
        }

        @Override
        public final Object get() {
            RecentRepository recentRepository = appModuleClass.recentRepository();
            Objects.requireNonNull(recentRepository, "Cannot return null from a non-@Nullable component method");
            return recentRepository;
        }
    }

    public static final class ApplicationProvider implements yd.a_2 {

        public final CoreComponent appModuleClass;

        public ApplicationProvider(CoreComponent appModuleClass) {
            this.appModuleClass = appModuleClass;
        }

        @Override
        public final Object get() {
            Application application = appModuleClass.application();
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }
}
