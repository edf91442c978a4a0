/*
 * View model for the profile screen that holds the current Settings and the auth session in u_2
 * holders, plus a toast event and a finish event. At construction it starts a settings-observing
 * action through launchSafely; its callback passes each Settings value to settingsLiveData. If
 * BrowserDataHolder holds a session, it is copied into themeLiveData.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.u_2;

import com.tv.browser.open.common.model.Settings;

import session.AuthSession;
import app.base2.BaseViewModel;
import injection.BrowserDataHolder;
import kotlin.Unit;
import app.event.Event;
import app.repository.SettingsRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModel extends BaseViewModel {
  public final Event<Unit> finishEvent;

  public final SettingsRepository settingsRepository;

  public final u_2<AuthSession> themeLiveData;

  public final u_2<Settings> settingsLiveData;

  public final Event<Boolean> toastEvent;

  public ProfileViewModel(SettingsRepository settingsRepository, Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
    Intrinsics.checkNotNullParameter(application, "application");
    this.settingsRepository = settingsRepository;
    this.toastEvent = new Event<>();
    this.settingsLiveData = new u_2<>();
    this.themeLiveData = new u_2<>();
    this.finishEvent = new Event<>();
    // All holders are created above this call, before any callback that writes settingsLiveData
    // can run.
    BaseViewModel.launchSafely$default(this, new ObserveSettingsAction(this, null), null, null, new SettingsUpdateCallback(this), null, 22, null);
    AuthSession authSession = BrowserDataHolder.Companion.getInstance().authSession;
    // The session is read once here and not observed; without a session, themeLiveData is never
    // given a value by this class.
    if (authSession != null) {
      this.themeLiveData.k(authSession);
    }
  }
}
