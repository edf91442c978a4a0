package parentcontrol;

import android.app.Application;

import app.base2.BaseViewModel;
import event.Event;
import repository.ControlledSiteRepository;
import u.c_2;
import zd.k_2;

/**
 * Holds the site repository and the saved event. Unlike ControlledSitesViewModel, it starts no
 * loading in its constructor.
 */
public final class ControlledSiteViewModel
extends BaseViewModel {
    public final ControlledSiteRepository siteRepository;
    public final Event<k_2> saved;

    public ControlledSiteViewModel(ControlledSiteRepository controlledSiteRepository, Application application) {
        c_2.i(controlledSiteRepository, "controlledSiteRepository");
        c_2.i(application, "application");
        super(application);
        this.siteRepository = controlledSiteRepository;
        this.saved = new Event();
    }
}
