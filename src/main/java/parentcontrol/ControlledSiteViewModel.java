package parentcontrol;

import android.app.Application;

import app.base2.BaseViewModel;
import event.Event;
import repository.ControlledSiteRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Holds the site repository and the saved event. Unlike ControlledSitesViewModel, it starts no
 * loading in its constructor.
 */
public final class ControlledSiteViewModel
extends BaseViewModel {
    public final ControlledSiteRepository siteRepository;
    public final Event<Unit> saved;

    public ControlledSiteViewModel(ControlledSiteRepository controlledSiteRepository, Application application) {
        Intrinsics.checkNotNullParameter(controlledSiteRepository, "controlledSiteRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        super(application);
        this.siteRepository = controlledSiteRepository;
        this.saved = new Event();
    }
}
