package parentcontrol;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Passes the initially loaded site list unchanged to sites. An empty list goes through as it is.
 */
public final class SitesLoadedCallback
extends ke.j_2
implements je.l_2 {
    public final ControlledSitesViewModel viewModel;

    public SitesLoadedCallback(ControlledSitesViewModel controlledSitesViewModel) {
        this.viewModel = controlledSitesViewModel;
        super(1);
    }

    @Override
    public final Object a(Object object) {
        List list = (List)object;
        Intrinsics.checkNotNullParameter(list, "it");
        this.viewModel.sites.k(list);
        return Unit.INSTANCE;
    }
}
