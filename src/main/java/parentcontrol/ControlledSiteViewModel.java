/*
 * Backs the add-site screen: saveSite launches the store step as a task through
 * BaseViewModel.launchTask$default, and SiteSavedCallback, passed in the callback slot, then hands
 * k_2.a to saved, which getOnSaveWebsite exposes.
 */
package parentcontrol;

import android.app.Application;

import app.base2.BaseViewModel;
import app.event.Event;
import app.repository.PreferenceRepository;
import kotlin.jvm.internal.Intrinsics;
import zd.k_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ControlledSiteViewModel
extends BaseViewModel {
    public final PreferenceRepository siteRepository;
    public final Event<Unit> saved;

    public ControlledSiteViewModel(PreferenceRepository controlledSiteRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(controlledSiteRepository, "controlledSiteRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.siteRepository = controlledSiteRepository;
        // saved is made once here, so every observer of getOnSaveWebsite watches the same event
        // for the life of this view model.
        this.saved = new Event();
    }

    /** Raised once the site is stored; the add screen closes on it. */
    public final Event<Unit> getOnSaveWebsite() {
        return this.saved;
    }

    /** Stores the site without a favicon, then raises saved. */
    public final void saveSite(String url) {
        // The lambda closes over url and this; the third argument to SaveSiteKt.saveSite is null
        // on every call.
        Function1<Continuation<Object>, Object> block = continuation -> SaveSiteKt.saveSite(this, url, null, continuation);
        BaseViewModel.launchTask$default(this, block, null, null, new SiteSavedCallback(this), null, 22, null);
    }
}
