/*
 * HomeComponentImpl builds one instance with id 0 and registers it for HomeViewModel; the other
 * ids give MainViewModel, MoviesTvViewModel and ControlledSitesViewModel. The id is fixed at
 * construction, so every get() call takes the same branch and builds a fresh view model, pulling
 * once from each provider in the order primary, secondary, application.
 */
package app.anime;

import android.app.Application;

import app.main2.MainViewModel;
import app.home.MoviesTvViewModel;
import app.repository.CacheRepository;
import app.repository.PreferenceRepository;
import app.repository.RecentRepository;
import app.repository.SettingsRepository;
import app.repository.SiteRepository;
import app.repository.TabRepository;

import parentcontrol.ControlledSitesViewModel;

/** Builds one of several view models, chosen by {@code id}, from three providers. */
public final class SwitchingProvider implements javax.inject.Provider {
   public final javax.inject.Provider applicationProvider;
   public final int id;
   public final javax.inject.Provider primaryProvider;
   public final javax.inject.Provider secondaryProvider;

   public SwitchingProvider(javax.inject.Provider primaryProvider, javax.inject.Provider secondaryProvider, javax.inject.Provider applicationProvider, int id) {
      this.id = id;
      this.primaryProvider = primaryProvider;
      this.secondaryProvider = secondaryProvider;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public final Object get() {
      // Provider results are cast to what the branch expects, so a provider passed in the wrong
      // slot or paired with the wrong id fails here with ClassCastException. Example: id 0 needs a
      // CacheRepository from primaryProvider and a RecentRepository from secondaryProvider.
      switch(this.id) {
      case 0: {
         CacheRepository animeRepository = (CacheRepository)this.primaryProvider.get();
         RecentRepository recentRepository = (RecentRepository)this.secondaryProvider.get();
         Application application = (Application)this.applicationProvider.get();
         return new HomeViewModel(animeRepository, recentRepository, application);
      }
      case 1: {
         SettingsRepository settingsRepository = (SettingsRepository)this.primaryProvider.get();
         TabRepository tabRepository = (TabRepository)this.secondaryProvider.get();
         Application application = (Application)this.applicationProvider.get();
         return new MainViewModel(settingsRepository, tabRepository, application);
      }
      case 2: {
         SiteRepository siteRepository = (SiteRepository)this.primaryProvider.get();
         RecentRepository recentRepository = (RecentRepository)this.secondaryProvider.get();
         Application application = (Application)this.applicationProvider.get();
         return new MoviesTvViewModel(siteRepository, recentRepository, application);
      }
      // Every id other than 0, 1 and 2 lands here, including negatives, so id 3 and id -1 both
      // build a ControlledSitesViewModel.
      default: {
         PreferenceRepository preferenceRepository = (PreferenceRepository)this.primaryProvider.get();
         SettingsRepository settingsRepository = (SettingsRepository)this.secondaryProvider.get();
         Application application = (Application)this.applicationProvider.get();
         return new ControlledSitesViewModel(preferenceRepository, settingsRepository, application);
      }
      }
   }
}
