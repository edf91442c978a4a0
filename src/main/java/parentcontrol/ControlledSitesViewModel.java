/*
 * Holds the controlled-site list for the security screen. The constructor starts loading at once
 * through launchSafely$default with ControlledSitesViewModel$init$1, and SitesLoadedCallback
 * stores the list it receives in sites. The toggle tasks that SiteSwitchListener launches also run
 * on this view model.
 */
package parentcontrol;

import android.app.Application;

import androidx.lifecycle.u_2;

import com.tv.browser.open.common.model.ControlledSite;

import java.util.List;

import app.base2.BaseViewModel;
import app.profile.BaseProfileViewModel;
import app.repository.PreferenceRepository;
import app.repository.SettingsRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ControlledSitesViewModel
extends BaseProfileViewModel {
    public final PreferenceRepository siteRepository;
    public final SettingsRepository settingsRepository2;
    public final u_2<List<ControlledSite>> sites;

    public ControlledSitesViewModel(PreferenceRepository controlledSiteRepository, SettingsRepository settingsRepository, Application application) {
        super(settingsRepository, application);
        Intrinsics.checkNotNullParameter(controlledSiteRepository, "controlledSiteRepository");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.siteRepository = controlledSiteRepository;
        this.settingsRepository2 = settingsRepository;
        // sites must exist before the launch below, because the callback writes to it once loading
        // ends.
        this.sites = new u_2();
        BaseViewModel.launchSafely$default(this, new ControlledSitesViewModel$init$1(this, null), null, null, new SitesLoadedCallback(this), null, 22, null);
    }
}
