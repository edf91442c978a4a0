/*
 * Builds the dependency graph for the bookmark screens from a CoreComponent. Two providers read
 * the repository and the Application out of it. Two ServiceProvider instances built from those are
 * registered by view-model class, and the resulting map is wrapped into a ViewModelFactory
 * provider. Each inject method then writes that provider's factory into the viewModelFactory field
 * of an activity, fragment or dialog, so a screen has to be injected before it asks for view
 * models.
 */
package bookmark;

import android.app.Application;

import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;
import di.CoreComponent;
import app.main.ServiceProvider;
import app.main.ViewModelFactory;
import app.repository.BookmarkRepository;

import factory.ViewModelFactoryMap;

import inject.ProviderMapFactory;
import inject.ScopedProvider;

import javax.inject.Provider;

public final class AppComponent implements BookmarkComponent {
    public RepositoryProvider repositoryProvider;
    public ApplicationProvider applicationProvider;
    public ServiceProvider bookmarksFactory;
    public ServiceProvider searchFactory;
    public ProviderMapFactory viewModelFactories;
    public Provider<ViewModelFactoryMap> viewModelFactoryProvider;

    public AppComponent(CoreComponent module) {
        this.repositoryProvider = new RepositoryProvider(module);
        this.applicationProvider = new ApplicationProvider(module);
        // Both ServiceProvider instances take the same inputs and differ only in the last
        // argument; the map below decides which view-model class each one serves.
        this.bookmarksFactory = new ServiceProvider(this.repositoryProvider, this.applicationProvider, 2);
        this.searchFactory = new ServiceProvider(this.repositoryProvider, this.applicationProvider, 1);
        // Capacity 2 matches the two entries put below.
        ProviderMapFactory.Builder builder = new ProviderMapFactory.Builder<>(2);
        builder.put(BookmarksViewModel.class, this.bookmarksFactory);
        builder.put(AddBookmarkViewModel.class, this.searchFactory);
        this.viewModelFactories = builder.build();
        // Wrapped once here, so every inject call draws from this same provider.
        this.viewModelFactoryProvider = ScopedProvider.create(ViewModelFactory.create(this.viewModelFactories));
    }

    @Override
    public final void injectFragment(BaseFragment baseFragment) {
        baseFragment.viewModelFactory = this.viewModelFactoryProvider.get();
    }

    @Override
    public final void injectActivity(BaseActivity baseActivity) {
        baseActivity.viewModelFactory = this.viewModelFactoryProvider.get();
    }

    @Override
    public final void injectDialog(BaseDialogFragment baseDialog) {
        baseDialog.viewModelFactory = this.viewModelFactoryProvider.get();
    }

    public static final class RepositoryProvider implements Provider<BookmarkRepository> {
        public final CoreComponent module;

        public RepositoryProvider(CoreComponent module) {
            this.module = module;
        }

        @Override
        public final BookmarkRepository get() {
            // Queried on each get call, not in the constructor, so a null repository surfaces as
            // this NullPointerException at the moment a factory needs it rather than when the
            // component is built.
            BookmarkRepository bookmarkRepository = this.module.getBookmarkRepository();
            if (bookmarkRepository != null) {
                return bookmarkRepository;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ApplicationProvider implements Provider<Application> {
        public final CoreComponent module;

        public ApplicationProvider(CoreComponent module) {
            this.module = module;
        }

        @Override
        public final Application get() {
            // Same rule as RepositoryProvider: a null Application throws here instead of reaching
            // a view model.
            Application application = this.module.getApplication();
            if (application != null) {
                return application;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }
}
