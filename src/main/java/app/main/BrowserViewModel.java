/*
 * Keeps the settings repository and a user-agent event, and starts loading as soon as it is
 * constructed. UserAgentUpdater is passed to that task and writes the chosen string into
 * userAgentLiveData.
 */
package app.main;

import android.app.Application;

import app.base2.BaseViewModel;
import app.event.Event;
import app.repository.SettingsRepository;

public final class BrowserViewModel extends BaseViewModel {

    public final SettingsRepository settingsRepository;
    public final Event<String> userAgentLiveData;

    public BrowserViewModel(SettingsRepository settingsRepository, Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.settingsRepository = settingsRepository;
        // The event must exist before launchTask, because the updater writes to this field.
        this.userAgentLiveData = new Event<>();
        launchTask(this, new LoadUserAgentCoroutine(this, null), null, null, new UserAgentUpdater(this), null, 22, null);
    }
}
