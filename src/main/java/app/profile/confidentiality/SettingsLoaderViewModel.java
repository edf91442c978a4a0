/*
 * View model that starts loading settings when it is constructed and publishes the loaded Settings
 * through settingsState.
 */
package app.profile.confidentiality;

import android.app.Application;

import app.base2.BaseViewModel;
import app.repository.SettingsRepository;
import com.tv.browser.open.common.model.Settings;
import kotlin.jvm.internal.Intrinsics;
import app.event.Event;

public final class SettingsLoaderViewModel extends BaseViewModel {
    public final SettingsRepository settingsRepository;
    public final Event<Settings> settingsState;


    public SettingsLoaderViewModel(SettingsRepository settingsRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.settingsRepository = settingsRepository;
        // settingsState is created before the launch below, so the success callback always finds
        // it set.
        this.settingsState = new Event<>();
        // Because the launch is in the constructor, the load begins once per instance.
        // LoadSettingsCoroutine produces the Settings, and SettingsObserver publishes them. As
        // elsewhere, mask 22 leaves the null slots at their defaults.
        launchTask$default(this, new LoadSettingsCoroutine(this, null), null, null,new SettingsObserver(this), null, 22, null);
    }
}
