/*
 * Builds the News feature's dependency graph from a CoreComponent and gives the resulting
 * view-model factory to screens. Two providers read the Application and the NewsRepository from
 * the core component on every get, and a ServiceProvider combines them for NewsViewModel. That
 * class is registered against the ServiceProvider in a one-entry builder whose result feeds
 * ViewModelFactory.create. The three inject methods then copy the factory from factoryProvider
 * into an activity, fragment or dialog fragment.
 */
package app.news;

import android.app.Application;

import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;
import app.core.CoreComponent;
import app.main.ServiceProvider;
import app.main.ViewModelFactory;
import app.repository.NewsRepository;
import viewmodel.ViewModelMap;

import java.util.Objects;

public final class AppComponentImpl implements AppComponent {
   public xc.c_2 factoryBuilder;
   public NewsRepositoryProvider newsRepositoryProvider;
   public ApplicationProvider applicationProvider;
   public ServiceProvider viewModelProvider;
   public yd.a_2<ViewModelMap> factoryProvider;

   public AppComponentImpl(CoreComponent coreComponent) {
      this.newsRepositoryProvider = new NewsRepositoryProvider(coreComponent);
      this.applicationProvider = new ApplicationProvider(coreComponent);
      // The two providers must exist before this line, because ServiceProvider takes both as
      // constructor arguments.
      this.viewModelProvider = new ServiceProvider(this.newsRepositoryProvider, this.applicationProvider, 8);
      // The builder is sized for exactly one entry, the NewsViewModel registration below.
      xc.c_2.b_2 builder = new xc.c_2.b_2<>(1);
      builder.b(NewsViewModel.class, this.viewModelProvider);
      this.factoryBuilder = builder.a();
      this.factoryProvider = xc.b_2.a(ViewModelFactory.create(this.factoryBuilder));
   }

   @Override
   public final void inject(BaseFragment fragment) {
      // All three inject methods read from the same factoryProvider, so each kind of screen gets
      // its factory the same way.
      fragment.viewModelFactory = this.factoryProvider.get();
   }

   @Override
   public final void inject(BaseActivity activity) {
      activity.viewModelFactory = this.factoryProvider.get();
   }

   @Override
   public final void inject(BaseDialogFragment dialog) {
      dialog.viewModelFactory = this.factoryProvider.get();
   }

   public static final class ApplicationProvider implements yd.a_2 {
      public final CoreComponent component;

      public ApplicationProvider(CoreComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         Application application = this.component.application();
         // If the core component returns null, this throws NullPointerException with this message,
         // so the view model never receives a null Application.
         Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
         return application;
      }
   }

   public static final class NewsRepositoryProvider implements yd.a_2 {
      public final CoreComponent component;

      public NewsRepositoryProvider(CoreComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         NewsRepository newsRepository = this.component.newsRepository();
         // This is the same null check as in ApplicationProvider, applied to the repository.
         Objects.requireNonNull(newsRepository, "Cannot return null from a non-@Nullable component method");
         return newsRepository;
      }
   }
}
