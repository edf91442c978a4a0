/*
 * Turns a switch flip on SecurityFragment into a task on its ControlledSitesViewModel, chosen by
 * variant: 0 runs the lockBrowserToggle pair, 1 blockSearchToggle, 2 lockTheWholePlayerToggle and
 * any other value parentControlToggle. Each case launches the $1 object through launchTask$default
 * and gives the matching $2 object the new checked state bl.
 */
package parentcontrol;

import android.widget.CompoundButton;

import app.base2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SiteSwitchListener
implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final SecurityFragment fragment;

    /**
     * One class serves all four switches; variant, fixed here, is what picks the toggle, so a
     * switch built with the wrong number runs another switch's task.
     */
    public SiteSwitchListener(SecurityFragment securityFragment, int n) {
        this.variant = n;
        this.fragment = securityFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        int n = this.variant;
        switch (n) {
            case 0: {
                SecurityFragment securityFragment = this.fragment;
                int n2 = SecurityFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(securityFragment, "this$0");
                // The view model is fetched from the fragment on each change rather than held by
                // this listener.
                ControlledSitesViewModel controlledSitesViewModel = securityFragment.getViewModel();
                // Only the $2 object receives bl, so the checked state reaches the view model
                // through the object in the callback slot, not through the task itself.
                BaseViewModel.launchTask$default(controlledSitesViewModel, new ControlledSitesViewModel$lockBrowserToggle$1(controlledSitesViewModel, null), null, null, new ControlledSitesViewModel$lockBrowserToggle$2(controlledSitesViewModel, bl), null, 22, null);
                return;
            }
            case 2: {
                SecurityFragment securityFragment = this.fragment;
                int n3 = SecurityFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(securityFragment, "this$0");
                ControlledSitesViewModel controlledSitesViewModel = securityFragment.getViewModel();
                BaseViewModel.launchTask$default(controlledSitesViewModel, new ControlledSitesViewModel$lockTheWholePlayerToggle$1(controlledSitesViewModel, null), null, null, new ControlledSitesViewModel$lockTheWholePlayerToggle$2(controlledSitesViewModel, bl), null, 22, null);
                return;
            }
            // default is written before case 1, but switch matching ignores order: 1 still reaches
            // case 1, and only values other than 0, 1 and 2 land here.
            default: {
                SecurityFragment securityFragment = this.fragment;
                int n4 = SecurityFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(securityFragment, "this$0");
                ControlledSitesViewModel controlledSitesViewModel = securityFragment.getViewModel();
                BaseViewModel.launchTask$default(controlledSitesViewModel, new ControlledSitesViewModel$parentControlToggle$1(controlledSitesViewModel, null), null, null, new ControlledSitesViewModel$parentControlToggle$2(controlledSitesViewModel, bl), null, 22, null);
                return;
            }
            case 1: {
                SecurityFragment securityFragment = this.fragment;
                int n5 = SecurityFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(securityFragment, "this$0");
                ControlledSitesViewModel controlledSitesViewModel = securityFragment.getViewModel();
                BaseViewModel.launchTask$default(controlledSitesViewModel, new ControlledSitesViewModel$blockSearchToggle$1(controlledSitesViewModel, null), null, null, new ControlledSitesViewModel$blockSearchToggle$2(controlledSitesViewModel, bl), null, 22, null);
                return;
            }
        }
    }
}
