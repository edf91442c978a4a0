/*
 * Privacy-settings view model. clearCookies and clearCache wipe WebView data and report on two
 * Boolean events: cookies on boolLiveA through SettingsValueCallback, the cache on boolLiveB
 * directly. updateCloseIncognito and updateBlockWebRtc each launch a background update task whose
 * follow-up action carries the new switch value.
 */
package app.profile.confidentiality;

import android.app.Application;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.profile.BaseProfileViewModel;
import app.repository.SettingsRepository;
import kotlin.jvm.internal.Intrinsics;
import app.event.Event;
import app.base2.BaseViewModel;

public final class SettingsViewModel extends BaseProfileViewModel {
    public final SettingsRepository settingsRepository3;
    public final Event<Boolean> boolLiveA;
    public final Event<Boolean> boolLiveB;

    public SettingsViewModel(SettingsRepository settingsRepository, Application application) {
        super(settingsRepository, application);
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.settingsRepository3 = settingsRepository;
        this.boolLiveA = new Event<>();
        this.boolLiveB = new Event<>();
    }

    /** Raised with the WebView's answer once the cookies are removed. */
    public final Event<Boolean> getCookiesRemovedLiveData() {
        return this.boolLiveA;
    }

    /** Raised once the web cache is cleared. */
    public final Event<Boolean> getCacheRemovedLiveData() {
        return this.boolLiveB;
    }

    public final void clearCookies() {
        // removeAllCookies is asynchronous, so the cookie event fires when the callback runs, not
        // when this method returns.
        CookieManager.getInstance().removeAllCookies(new SettingsValueCallback(this));
    }

    public final void clearCache() {
        // The cache is shared by every WebView of the app, so a new one clears it for all.
        new WebView(getApplication()).clearCache(true);
        // Unlike the cookie path, the cache event is set straight after the call, always with
        // true. Creating a WebView and calling setValue both have to happen on the main thread.
        this.boolLiveB.setValue(Boolean.TRUE);
    }

    public final void updateCloseIncognito(boolean closeIncognito) {
        // The new value travels in CloseIncognitoSettingUpdater, which runs after
        // UpdateCloseIncognitoCoroutine; mask 22 keeps the null slots at their defaults.
        BaseViewModel.launchTask$default(this, new UpdateCloseIncognitoCoroutine(this, null), null, null, new CloseIncognitoSettingUpdater(closeIncognito, this), null, 22, null);
    }

    public final void updateBlockWebRtc(boolean enableWebRtc) {
        // Same pattern for WebRTC: the flag is handed unchanged to WebRtcSettingUpdater, which
        // runs after UpdateBlockWebRtcCoroutine.
        BaseViewModel.launchTask$default(this, new UpdateBlockWebRtcCoroutine(this, null), null, null, new WebRtcSettingUpdater(enableWebRtc, this), null, 22, null);
    }
}
