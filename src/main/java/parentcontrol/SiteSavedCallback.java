/*
 * Callback handed to the launch in ControlledSiteViewModel.saveSite: it null-checks the Unit it
 * receives and passes k_2.a to the view model's saved event.
 */
package parentcontrol;

import zd.k_2;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SiteSavedCallback
extends LambdaBase
implements je.l_2 {
    public final ControlledSiteViewModel viewModel;

    public SiteSavedCallback(ControlledSiteViewModel controlledSiteViewModel) {
        super(1);
        this.viewModel = controlledSiteViewModel;
    }

    public final Object a(Object object) {
        Intrinsics.checkNotNullParameter((Unit)object, "it");
        this.viewModel.saved.k(k_2.a);
        return k_2.a;
    }

    @Override
    public final Object invoke(Object object) {
        // invoke only forwards to a, so a holds all the work.
        return a(object);
    }
}
