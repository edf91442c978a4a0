package parentcontrol;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

/**
 * Passes the initially loaded site list unchanged to sites. An empty list goes through as it is.
 */
public final class SitesLoadedCallback
extends LambdaBase
implements Function1 {
    public final ControlledSitesViewModel viewModel;

    public SitesLoadedCallback(ControlledSitesViewModel controlledSitesViewModel) {
        super(1);
        this.viewModel = controlledSitesViewModel;
    }

    public final Object a(Object object) {
        List list = (List)object;
        Intrinsics.checkNotNullParameter(list, "it");
        this.viewModel.sites.k(list);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object) {
        return a(object);
    }
}
