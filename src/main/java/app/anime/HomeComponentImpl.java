/*
 * Wires the Home dependency graph from an AppComponent. Three small providers fetch the cache
 * repository, the recent repository and the Application from it, and a SwitchingProvider with id 0
 * combines them into a HomeViewModel. That provider is registered under HomeViewModel.class in a
 * one-entry map, and the map feeds ViewModelFactory.create. Each inject method then copies the
 * factory into the given activity, fragment or dialog. All wiring happens in the constructor, so
 * every field is set before any inject call.
 */
package app.anime;

import android.app.Application;

import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;
import viewmodel.ViewModelMap;
import app.main.ViewModelFactory;
import app.repository.CacheRepository;
import app.repository.RecentRepository;

import di2.AppComponent;

import java.util.Objects;

public final class HomeComponentImpl implements HomeComponent {
   public HomeComponentImpl.AnimeRepositoryProvider animeRepositoryProvider;
   public HomeComponentImpl.ApplicationProvider applicationProviderRef;
   public xc.c_2 providerMap;
   public HomeComponentImpl.RecentRepositoryProvider recentRepositoryProvider;
   public SwitchingProvider switchingProvider;
   public yd.a_2<ViewModelMap> viewModelFactory;

   public HomeComponentImpl(final AppComponent appComponent) {
      this.animeRepositoryProvider = new HomeComponentImpl.AnimeRepositoryProvider(appComponent);
      this.recentRepositoryProvider = new HomeComponentImpl.RecentRepositoryProvider(appComponent);
      this.applicationProviderRef = new HomeComponentImpl.ApplicationProvider(appComponent);
      // Id 0 selects the HomeViewModel branch of SwitchingProvider, which reads the three
      // providers in the order passed here: cache repository, recent repository, Application.
      this.switchingProvider = new SwitchingProvider(this.animeRepositoryProvider, this.recentRepositoryProvider, this.applicationProviderRef, 0);
      // map of view model class to its provider, wrapped into a single cached factory
      xc.c_2.b_2 builder = new xc.c_2.b_2<>(1);
      // Only this entry is registered, so the map knows no other view model class.
      builder.b(HomeViewModel.class, this.switchingProvider);
      this.providerMap = builder.a();
      this.viewModelFactory = xc.b_2.a(ViewModelFactory.create(this.providerMap));
   }

   @Override
   public final void inject(BaseDialogFragment dialog) {
      // All three inject methods assign viewModelFactory.get() to the same kind of field and
      // differ only in the target type.
      dialog.viewModelFactory = this.viewModelFactory.get();
   }

   @Override
   public final void inject(BaseActivity activity) {
      activity.viewModelFactory = this.viewModelFactory.get();
   }

   @Override
   public final void inject(BaseFragment fragment) {
      fragment.viewModelFactory = this.viewModelFactory.get();
   }

   /**
    * Each get() call asks the app component again and stores nothing, so it returns whatever the
    * app component returns at that moment.
    */
   public static final class AnimeRepositoryProvider implements yd.a_2 {
      public final AppComponent appComponent;

      public AnimeRepositoryProvider(AppComponent appComponent) {
         this.appComponent = appComponent;
      }

      @Override
      public final Object get() {
         CacheRepository repository = this.appComponent.getCacheRepository();
         // A null from the app component fails here with NullPointerException and this message
         // instead of reaching the view model; the other two providers check the same way.
         Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
         return repository;
      }
   }

   public static final class ApplicationProvider implements yd.a_2 {
      public final AppComponent appComponent;

      public ApplicationProvider(AppComponent appComponent) {
         this.appComponent = appComponent;
      }

      @Override
      public final Object get() {
         Application application = this.appComponent.getApplication();
         Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
         return application;
      }
   }

   public static final class RecentRepositoryProvider implements yd.a_2 {
      public final AppComponent appComponent;

      public RecentRepositoryProvider(AppComponent appComponent) {
         this.appComponent = appComponent;
      }

      @Override
      public final Object get() {
         RecentRepository repository = this.appComponent.getRecentRepository();
         Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
         return repository;
      }
   }
}
