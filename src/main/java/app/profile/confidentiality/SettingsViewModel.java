package app.profile.confidentiality;

import android.app.Application;

import app.profile.BaseProfileViewModel;
import app.repository.SettingsRepository;
import kotlin.jvm.internal.Intrinsics;
import app.event.Event;

/**
 * Profile view model for the confidentiality screen. It holds two Boolean events, and
 * SettingsValueCallback writes into boolLiveA.
 */
public final class SettingsViewModel extends BaseProfileViewModel {
    public final SettingsRepository settingsRepository3;
    public final Event<Boolean> boolLiveA;
    public final Event<Boolean> boolLiveB;

    public SettingsViewModel(SettingsRepository settingsRepository, Application application) {
        super(settingsRepository, application);
        // Both arguments must be non-null, or construction throws before any field is set.
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.settingsRepository3 = settingsRepository;
        this.boolLiveA = new Event<>();
        this.boolLiveB = new Event<>();
    }
}
