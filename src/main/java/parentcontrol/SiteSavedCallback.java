package parentcontrol;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

/**
 * This is the completion step of the save task. It touches only saved and ignores the task's
 * result.
 */
public final class SiteSavedCallback
extends LambdaBase
implements Function1 {
    public final ControlledSiteViewModel viewModel;

    public SiteSavedCallback(ControlledSiteViewModel controlledSiteViewModel) {
        super(1);
        this.viewModel = controlledSiteViewModel;
    }

    public final Object a(Object object) {
        Intrinsics.checkNotNullParameter((Unit)object, "it");
        this.viewModel.saved.k(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object) {
        return a(object);
    }
}
