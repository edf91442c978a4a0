/*
 * Callback for the ControlledSitesViewModel load: it casts what it receives to a List and passes
 * it to the view model's sites.
 */
package parentcontrol;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import zd.k_2;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

public final class SitesLoadedCallback
extends LambdaBase
implements je.l_2 {
    public final ControlledSitesViewModel viewModel;

    public SitesLoadedCallback(ControlledSitesViewModel controlledSitesViewModel) {
        super(1);
        this.viewModel = controlledSitesViewModel;
    }

    public final Object a(Object object) {
        List list = (List)object;
        // A null result fails this check instead of reaching sites.
        Intrinsics.checkNotNullParameter(list, "it");
        this.viewModel.sites.k(list);
        return k_2.a;
    }

    @Override
    public final Object invoke(Object object) {
        return a(object);
    }
}
