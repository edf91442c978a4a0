/*
 * Wires the main screen's view model factory from an AppComponent and injects it into base
 * activities and fragments. The constructor wraps three AppComponent getters in small providers
 * and builds five view model providers from them. It then maps each view model class to its
 * provider and wraps the resulting map in factoryProvider. Each inject method reads
 * factoryProvider, so the constructor must finish every field before any inject call.
 */
package app.main2;

import android.app.Application;

import app.anime.SwitchingProvider;
import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;
import app.main.AppViewModel;
import app.main.BrowserViewModel;
import app.main.ServiceProvider;
import app.main.ViewModelFactory;
import app.repository.SettingsRepository;
import app.repository.TabRepository;
import di2.AppComponent;
import inject.CachedProvider;
import inject.ProviderMapFactory;
import javax.inject.Provider;
import viewmodel.AppViewModelFactory;

import java.util.Objects;

public final class MainComponentImpl implements MainComponent {
  /**
   * Holds the SettingsRepositoryProvider, which the SwitchingProvider and both ServiceProviders
   * receive as their first argument.
   */
  public SettingsRepositoryProvider appComponent;
  public WebTabStateRepositoryProvider webTabStateRepositoryProvider;
  public ApplicationProvider applicationProvider;
  public SwitchingProvider mainViewModelProvider;
  public ServiceProvider tabsViewModelProvider;
  public ViewModelFactory searchViewModelProvider;
  public ServiceProvider historyViewModelProvider;
  public ViewModelFactory secondaryViewModelProvider;

  public ProviderMapFactory viewModelFactory;
  public Provider<AppViewModelFactory> factoryProvider;

  @Override
  public void inject(BaseActivity activity) {
    // The activity and both fragment types take their factory from the same factoryProvider.
    activity.viewModelFactory = (AppViewModelFactory)this.factoryProvider.get();
  }

  @Override
  public void inject(BaseDialogFragment fragment) {
    fragment.viewModelFactory = (AppViewModelFactory)this.factoryProvider.get();
  }

  @Override
  public void inject(BaseFragment fragment) {
    fragment.viewModelFactory = (AppViewModelFactory)this.factoryProvider.get();
  }

  public MainComponentImpl(AppComponent appComponent) {

    this.appComponent = new SettingsRepositoryProvider(appComponent);

    this.webTabStateRepositoryProvider = new WebTabStateRepositoryProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // The three source providers are created first because the view model providers below keep
    // references to them; creating these earlier would pass null fields.
    this.mainViewModelProvider = new SwitchingProvider(this.appComponent
      , this.webTabStateRepositoryProvider,
      this.applicationProvider,
            1);

    this.tabsViewModelProvider = new ServiceProvider(this.appComponent, 
    this.applicationProvider,
    7);

    this.searchViewModelProvider = new ViewModelFactory(this.applicationProvider
    ,
            0);

    this.historyViewModelProvider = new ServiceProvider(this.appComponent
    , this.applicationProvider
        , 0);

    this.secondaryViewModelProvider = new ViewModelFactory(this.applicationProvider
    ,
            6);

    ProviderMapFactory.Builder builder = new ProviderMapFactory.Builder(5);

    // The keys are view model classes; a class not put here has no entry in viewModelFactory.
    builder.put(MainViewModel.class, this.mainViewModelProvider);
    builder.put(MainFragmentViewModel.class, this.tabsViewModelProvider);
    builder.put(AppViewModel.class, this.searchViewModelProvider);
    builder.put(BrowserViewModel.class, this.historyViewModelProvider);
    builder.put(SimpleViewModel.class, this.secondaryViewModelProvider);
    this.viewModelFactory = builder.build();
    this.factoryProvider = CachedProvider.of(ViewModelFactory.create(this.viewModelFactory));
  }

  public static final class WebTabStateRepositoryProvider implements Provider {
   public final AppComponent appComponent;

   public WebTabStateRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
   }

    @Override
    public Object get() {
     TabRepository repository = this.appComponent.getWebTabStateRepository();
     // A null result from the component throws NullPointerException here, at get time rather than
     // at construction, and the two sibling providers do the same; getWebTabStateRepository
     // forwards to getTabRepository by default.
     Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");

     return repository;
    }
 }

  public static final class ApplicationProvider implements Provider {
      public final AppComponent appComponent;

      public ApplicationProvider(AppComponent appComponent) {
          this.appComponent = appComponent;
      }

      @Override
      public Object get() {
          Application application = this.appComponent.getApplication();
          Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
          return application;
      }
    }

  public static final class SettingsRepositoryProvider implements Provider {

      public final AppComponent appComponent;

      public SettingsRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

      @Override
      public Object get() {
            SettingsRepository repository = this.appComponent.getSettingsRepository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }
}
