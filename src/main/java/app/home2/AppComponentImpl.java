/*
 * Builds view-model injection from a CoreComponent. Two providers read the notification repository
 * and the application from that component. A ServiceProvider combines them into the factory
 * registered under HomeViewModel.class. The resulting map is wrapped into a ViewModelFactory and
 * then a ViewModelMap provider. Each inject overload asks that provider for a ViewModelMap and
 * stores it in the target's viewModelFactory field, so the constructor must finish before any
 * inject call.
 */
package app.home2;

import app.base2.BaseFragment;
import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.main.ServiceProvider;
import app.main.ViewModelFactory;

import di2.CoreComponent;

import viewmodel.ViewModelMap;

import java.util.Objects;

public final class AppComponentImpl implements AppComponent {

    public AppComponentImpl(CoreComponent appComponent) {
        this.popularRepositoryProvider = new PopularRepositoryProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.popularFactory = new ServiceProvider(popularRepositoryProvider, applicationProvider, 9);
        xc.c_2.b_2 builder = new xc.c_2.b_2(1);
        // HomeViewModel is the only key registered here; adding another view model means another b
        // call before a is invoked to build the map.
        builder.b(HomeViewModel.class, popularFactory);
        xc.c_2 build = builder.a();
        this.injector = build;
        yd.a_2<ViewModelMap> provider = xc.b_2.a(ViewModelFactory.create(build));
        this.memberInjectorProvider = provider;
    }

    public PopularRepositoryProvider popularRepositoryProvider;
    public ApplicationProvider applicationProvider;
    public ServiceProvider popularFactory;
    public xc.c_2 injector;
    public yd.a_2<ViewModelMap> memberInjectorProvider;

    @Override
    public final void inject(BaseActivity browserActivity) {

        // The map comes from the provider at each inject call rather than being held directly, so
        // all three overloads go through the same path.
        ViewModelMap memberInjector = memberInjectorProvider.get();
        browserActivity.viewModelFactory = memberInjector;
    }

    @Override
    public final void inject(BaseDialogFragment homeFragment) {

        ViewModelMap memberInjector = memberInjectorProvider.get();
        homeFragment.viewModelFactory = memberInjector;
    }

    @Override
    public final void inject(BaseFragment iptvFragment) {

        ViewModelMap memberInjector = memberInjectorProvider.get();
        iptvFragment.viewModelFactory = memberInjector;
    }

    public static final class ApplicationProvider implements yd.a_2 {

        public final CoreComponent dependencies;

        public ApplicationProvider(CoreComponent appComponent) {
            this.dependencies = appComponent;
        }

        @Override
        public final Object get() {
            // A null Application from the core component throws NullPointerException here, before
            // the factory can receive it.
            return Objects.requireNonNull(dependencies.getApplication(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class PopularRepositoryProvider implements yd.a_2 {

        public final CoreComponent dependencies;

        public PopularRepositoryProvider(CoreComponent appComponent) {
            this.dependencies = appComponent;
        }

        @Override
        public final Object get() {
            // Despite the provider's name, it supplies whatever getNotificationRepository returns,
            // and a null result throws NullPointerException.
            return Objects.requireNonNull(dependencies.getNotificationRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
