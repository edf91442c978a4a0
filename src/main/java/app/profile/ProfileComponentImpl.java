/*
 * Builds the profile screen's view-model factory graph from an AppComponent and hands the finished
 * factory to activities, fragments and dialogs. The constructor first wraps AppComponent getters
 * in small Provider classes for the application and five repositories. It then creates one factory
 * per view-model class, each combining a repository provider with the application provider and an
 * integer. The fourteen factories go into a class-keyed MapProviderFactory, which
 * ViewModelFactory.create turns into one provider wrapped in DoubleCheck. Each inject method reads
 * that shared provider, so every injected screen gets the same factory instance. Repositories are
 * fetched from AppComponent only when a nested provider's get runs, not during construction.
 */
package app.profile;

import android.app.Application;

import java.util.Objects;

import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;
import app.profile.confidentiality.SettingsLoaderViewModel;
import app.profile.confidentiality.SettingsViewModel;
import di2.AppComponent;
import app.downloads.DownloadsBaseViewModel;
import app.downloads.DownloadsViewModel;
import app.profile.general.LoginViewModel;
import app.profile.general.GeneralViewModel;
import app.profile.history.HistoryRefreshViewModel;
import app.profile.history.HistoryViewModel;
import app.profile.info.InfoDataViewModel;
import info.InfoViewModel;
import javax.inject.Provider;
import main.DependentViewModelFactory;
import app.main.ViewModelFactory;
import parentcontrol.ControlledSiteViewModel;
import parentcontrol.ControlledSitesViewModel;
import app.repository.HistoryRepository;
import app.repository.PlaybackRepository;
import app.repository.PreferenceRepository;
import app.repository.SettingsRepository;
import app.repository.ThemeRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import app.anime.SwitchingProvider;
import viewmodel.ViewModelMap;

public final class ProfileComponentImpl implements ProfileComponent {
  /**
   * Passed to every factory below and to switchingProvider as the source of the Application
   * argument.
   */
  public ApplicationProvider applicationProvider;

  public ViewModelFactory profileViewModelBaseFactory;

  /**
   * Supplies SettingsRepository to the general, settings, settings-loader and profile factories
   * and to switchingProvider.
   */
  public ProfileStateProvider profileStateProvider;

  public DependentViewModelFactory generalViewModelProvider;

  /**
   * Supplies PreferenceRepository to switchingProvider and to the controlled-site factory.
   */
  public ProfileStoreProvider componentProvider;

  /**
   * Factory for ControlledSitesViewModel; the only one built from two repository providers plus
   * the application, with the integer 3.
   */
  public SwitchingProvider switchingProvider;

  public DependentViewModelFactory settingsViewModelProvider;

  /**
   * Supplies HistoryRepository to the history and history-refresh factories.
   */
  public ProfileRepositoryProvider profileRepositoryProvider;

  public DependentViewModelFactory historyViewModelProvider;

  public ViewModelFactory infoViewModelFactory;

  /**
   * Supplies ThemeRepository to the factories keyed by LoginViewModel and InfoDataViewModel.
   */
  public ProfileScreenProvider profileScreenProvider;

  public DependentViewModelFactory generalStateViewModelProvider;

  public DependentViewModelFactory controlledSiteViewModelProvider;

  public DependentViewModelFactory settingsLoaderViewModelProvider;

  public DependentViewModelFactory historyRefreshViewModelProvider;

  public DependentViewModelFactory infoDataViewModelProvider;

  public DependentViewModelFactory profileViewModelProvider;

  /**
   * Supplies PlaybackRepository to both downloads factories.
   */
  public ProfileProvider profileProvider;

  public DependentViewModelFactory downloadsViewModelProvider;

  public DependentViewModelFactory downloadsBaseViewModelProvider;

  public MapProviderFactory providerMap;

  /**
   * DoubleCheck-wrapped, so the ViewModelMap is built on the first get and that same instance is
   * returned afterwards.
   */
  public Provider<ViewModelMap> injectorMap;

  public ProfileComponentImpl(AppComponent appComponent) {
    ApplicationProvider applicationProvider2 = new ApplicationProvider(appComponent);
    this.applicationProvider = applicationProvider2;
    // Each factory takes its providers plus an integer; the integer differs for every factory here
    // (8 to 20, and 3 for switchingProvider). It is the only argument that tells apart factories
    // with the same providers, for example settings (11) and settings-loader (12).
    this.profileViewModelBaseFactory = new ViewModelFactory(applicationProvider2, 8);
    this.profileStateProvider = new ProfileStateProvider(appComponent);
    this.generalViewModelProvider = new DependentViewModelFactory(this.profileStateProvider, this.applicationProvider, 15);
    this.componentProvider = new ProfileStoreProvider(appComponent);
    this.switchingProvider = new SwitchingProvider(this.componentProvider, this.profileStateProvider, this.applicationProvider, 3);
    this.settingsViewModelProvider = new DependentViewModelFactory(this.profileStateProvider, this.applicationProvider, 11);
    ProfileRepositoryProvider profileRepositoryProvider2 = new ProfileRepositoryProvider(appComponent);
    this.profileRepositoryProvider = profileRepositoryProvider2;
    this.historyViewModelProvider = new DependentViewModelFactory(profileRepositoryProvider2, this.applicationProvider, 18);
    this.infoViewModelFactory = new ViewModelFactory(this.applicationProvider, 9);
    this.profileScreenProvider = new ProfileScreenProvider(appComponent);
    this.generalStateViewModelProvider = new DependentViewModelFactory(this.profileScreenProvider, this.applicationProvider, 16);
    this.controlledSiteViewModelProvider = new DependentViewModelFactory(this.componentProvider, this.applicationProvider, 20);
    this.settingsLoaderViewModelProvider = new DependentViewModelFactory(this.profileStateProvider, this.applicationProvider, 12);
    this.historyRefreshViewModelProvider = new DependentViewModelFactory(this.profileRepositoryProvider, this.applicationProvider, 17);
    this.infoDataViewModelProvider = new DependentViewModelFactory(this.profileScreenProvider, this.applicationProvider, 19);
    this.profileViewModelProvider = new DependentViewModelFactory(this.profileStateProvider, this.applicationProvider, 10);
    ProfileProvider profileProvider2 = new ProfileProvider(appComponent);
    this.profileProvider = profileProvider2;
    this.downloadsViewModelProvider = new DependentViewModelFactory(profileProvider2, this.applicationProvider, 14);
    this.downloadsBaseViewModelProvider = new DependentViewModelFactory(this.profileProvider, this.applicationProvider, 13);
    // The size 14 matches the fourteen put calls that follow.
    MapProviderFactory.Builder builder = MapProviderFactory.builder(14);
    // The key, not the field name, decides which class a factory serves: LoginViewModel is backed
    // by generalStateViewModelProvider, and ControlledSitesViewModel by switchingProvider.
    builder.put(ProfileViewModelBase.class, this.profileViewModelBaseFactory);
    builder.put(GeneralViewModel.class, this.generalViewModelProvider);
    builder.put(ControlledSitesViewModel.class, this.switchingProvider);
    builder.put(SettingsViewModel.class, this.settingsViewModelProvider);
    builder.put(HistoryViewModel.class, this.historyViewModelProvider);
    builder.put(InfoViewModel.class, this.infoViewModelFactory);
    builder.put(LoginViewModel.class, this.generalStateViewModelProvider);
    builder.put(ControlledSiteViewModel.class, this.controlledSiteViewModelProvider);
    builder.put(SettingsLoaderViewModel.class, this.settingsLoaderViewModelProvider);
    builder.put(HistoryRefreshViewModel.class, this.historyRefreshViewModelProvider);
    builder.put(InfoDataViewModel.class, this.infoDataViewModelProvider);
    builder.put(ProfileViewModel.class, this.profileViewModelProvider);
    builder.put(DownloadsViewModel.class, this.downloadsViewModelProvider);
    builder.put(DownloadsBaseViewModel.class, this.downloadsBaseViewModelProvider);
    MapProviderFactory build = builder.build();
    this.providerMap = build;
    // The map must be complete before this call, because ViewModelFactory.create receives the
    // built map and DoubleCheck then reuses one result for every later get.
    this.injectorMap = DoubleCheck.provider(ViewModelFactory.create(build));
  }

  /**
   * All three inject overloads assign the same memoized factory, so fragments, activities and
   * dialogs on the profile screen share one ViewModelMap.
   */
  @Override
  public void inject(BaseFragment settingsFragment) {
    // Each call overwrites viewModelFactory, and a repeated call assigns the same instance again.
    settingsFragment.viewModelFactory = this.injectorMap.get();
  }

  @Override
  public void inject(BaseActivity settingsActivity) {
    settingsActivity.viewModelFactory = this.injectorMap.get();
  }

  @Override
  public void inject(BaseDialogFragment settingsDialog) {
    settingsDialog.viewModelFactory = this.injectorMap.get();
  }

  /**
   * Asks AppComponent for the Application on every get and throws NullPointerException on null, so
   * a view model is never built with a null application.
   */
  public static final class ApplicationProvider implements Provider {
    public final AppComponent component;

    public ApplicationProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public final Object get() {
      Application application = this.component.getApplication();
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  /**
   * Returns AppComponent's HistoryRepository, looked up again on every get and checked for null.
   */
  public static final class ProfileRepositoryProvider implements Provider {
    public final AppComponent component;

    public ProfileRepositoryProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public final Object get() {
      HistoryRepository historyRepository = this.component.getHistoryRepository();
      Objects.requireNonNull(historyRepository, "Cannot return null from a non-@Nullable component method");
      return historyRepository;
    }
  }

  /**
   * Returns AppComponent's SettingsRepository on every get; a null result throws.
   */
  public static final class ProfileStateProvider implements Provider {
    public final AppComponent component;

    public ProfileStateProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public final Object get() {
      SettingsRepository settingsRepository = this.component.getSettingsRepository();
      Objects.requireNonNull(settingsRepository, "Cannot return null from a non-@Nullable component method");
      return settingsRepository;
    }
  }

  /**
   * Returns AppComponent's PreferenceRepository on every get; a null result throws.
   */
  public static final class ProfileStoreProvider implements Provider {
    public final AppComponent component;

    public ProfileStoreProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public final Object get() {
      PreferenceRepository preferenceRepository = this.component.getPreferenceRepository();
      Objects.requireNonNull(preferenceRepository, "Cannot return null from a non-@Nullable component method");
      return preferenceRepository;
    }
  }

  /**
   * Returns AppComponent's PlaybackRepository on every get; a null result throws.
   */
  public static final class ProfileProvider implements Provider {
    public final AppComponent component;

    public ProfileProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public final Object get() {
      PlaybackRepository playbackRepository = this.component.getPlaybackRepository();
      Objects.requireNonNull(playbackRepository, "Cannot return null from a non-@Nullable component method");
      return playbackRepository;
    }
  }

  /**
   * Returns AppComponent's ThemeRepository on every get; a null result throws.
   */
  public static final class ProfileScreenProvider implements Provider {
    public final AppComponent component;

    public ProfileScreenProvider(AppComponent appComponent) {
      this.component = appComponent;
    }

    @Override
    public final Object get() {
      ThemeRepository themeRepository = this.component.getThemeRepository();
      Objects.requireNonNull(themeRepository, "Cannot return null from a non-@Nullable component method");
      return themeRepository;
    }
  }
}
