package parentcontrol;

import u.c_2;
import zd.k_2;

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
        c_2.i((k_2)object, "it");
        this.viewModel.saved.k(k_2.a);
        return k_2.a;
    }
}
