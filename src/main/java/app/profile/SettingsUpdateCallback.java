/*
 * Callback that ProfileViewModel passes to launchSafely: it receives each Settings value, rejects
 * null through Kotlin's parameter check, gives the value to the view model's settingsLiveData
 * through k, and returns Unit.
 */
package app.profile;

import com.tv.browser.open.common.model.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsUpdateCallback extends LambdaBase implements Function1 {
  public final ProfileViewModel viewModel;

  public SettingsUpdateCallback(ProfileViewModel profileViewModel) {
    super(1);
    this.viewModel = profileViewModel;
  }

  @Override
  public final Object invoke(Object o) {
    // An argument that is not a Settings fails here with ClassCastException, before the null check
    // runs.
    Settings settings = (Settings) o;
    Intrinsics.checkNotNullParameter(settings, "it");
    this.viewModel.settingsLiveData.k(settings);
    return Unit.INSTANCE;
  }
}
