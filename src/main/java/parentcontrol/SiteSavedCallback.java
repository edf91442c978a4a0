package parentcontrol;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * This is the completion step of the save task. It touches only saved and ignores the task's
 * result.
 */
public final class SiteSavedCallback
extends ke.j_2
implements je.l_2 {
    public final ControlledSiteViewModel viewModel;

    public SiteSavedCallback(ControlledSiteViewModel controlledSiteViewModel) {
        this.viewModel = controlledSiteViewModel;
        super(1);
    }

    @Override
    public final Object a(Object object) {
        Intrinsics.checkNotNullParameter((Unit)object, "it");
        this.viewModel.saved.k(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
