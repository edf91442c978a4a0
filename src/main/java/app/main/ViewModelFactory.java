/*
 * Builds one object per get() call, chosen by the id fixed at construction, from whatever its
 * single provider yields. Ids 0–6 and 8–12 build view models from an Application, id 7 builds a
 * ViewModelMap from a Map, and every other id builds an AppStateViewModel. create() is the
 * shortcut for id 7. AppComponent uses ids 3, 4 and 5 with an Application provider, and id 7
 * through create() with its class-to-provider map.
 */
package app.main;

import javax.inject.Provider;
import android.app.Application;

import app.browser.AppViewModelAlt;
import app.di.PlaylistViewModel;
import info.InfoViewModel;
import app.main2.SimpleViewModel;
import player.PlayerDataViewModel;
import app.iptv.player.PlayerViewModel;
import app.profile.ProfileViewModelBase;
import reward.RewardStateViewModel;
import reward.RewardViewModel;
import app.tabs.ui.AppSettingsViewModel;
import app.tabs.ui.AppStateViewModel;
import viewmodel.ViewModelMap;

import java.util.Map;

public final class ViewModelFactory implements Provider {

    /**
     * Fixed at construction and never checked; an unknown value silently lands in the default
     * branch.
     */
    public final int id;
    /**
     * Must yield an Application for every id except 7, which needs a Map.
     */
    public final Provider provider;

    public ViewModelFactory(Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    // Creates the object selected by id from the provided dependency.
    @Override
    public final Object get() {
        // Nothing is cached, so each call queries the provider again and returns a new instance.
        switch (this.id) {
            // Builds the app.main AppViewModel, not the app.browser one made by id 1.
            case 0:
                return new AppViewModel(
                        (Application) this.provider.get()
                );
            case 1:
                // The browser screen's AppViewModel (the key app.browser.AppComponent puts it under).
                return new app.browser.AppViewModel(
                        (Application) this.provider.get()
                );
            case 2:
                return new AppViewModelAlt(
                        (Application) this.provider.get()
                );
            // Builds app.di.PlaylistViewModel; AppComponent registers this id under that class.
            case 3:
                return new PlaylistViewModel(
                        (Application) this.provider.get()
                );
            case 4:
                return new PlayerDataViewModel(
                        (Application) this.provider.get()
                );
            case 5:
                return new PlayerViewModel(
                        (Application) this.provider.get()
                );
            case 6:
                return new SimpleViewModel(
                        (Application) this.provider.get()
                );
            // AppComponent passes a MapProviderFactory here, whose get() returns its
            // class-to-provider map.
            case 7:
                return new ViewModelMap(
                        (Map) this.provider.get());
            case 8:
                return new ProfileViewModelBase(
                        (Application) this.provider.get()
                );
            case 9:
                return new InfoViewModel(
                        (Application) this.provider.get()
                );
            case 10:
                return new RewardViewModel(
                        (Application) this.provider.get()
                );
            case 11:
                return new RewardStateViewModel(
                        (Application) this.provider.get()
                );
            case 12:
                return new AppSettingsViewModel(
                        (Application) this.provider.get()
                );
            // Catches id 13 and above as well as negative ids.
            default:
                return new AppStateViewModel(
                        (Application) this.provider.get());
        }
    }

    /**
     * Id 7 makes get() return a ViewModelMap over the dispatcher's map. AppComponent wraps this in
     * DoubleCheck, so only one such map object exists per component.
     */
    public static ViewModelFactory create(Provider dispatcher) {
        return new ViewModelFactory(dispatcher, 7);
    }
}
