/*
 * Receives the Boolean that CookieManager.removeAllCookies reports when it finishes, and forwards
 * it to SettingsViewModel's cookie event, boolLiveA.
 */
package app.profile.confidentiality;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsValueCallback implements ValueCallback {
    public final SettingsViewModel viewModel;

    public SettingsValueCallback(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        SettingsViewModel settingsViewModel = this.viewModel;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
        // The value is passed on as given: true when any cookies were removed, false when there
        // were none. Observers therefore do not always get true.
        settingsViewModel.boolLiveA.setValue(bool);
    }
}
