/*
 * One checked-change listener class shared by three switches and chosen by kind. Kind 0 saves the
 * close-incognito setting and kind 1 the WebRTC setting, both through the confidentiality
 * fragment's SettingsViewModel. Any other kind saves dark mode through the general profile
 * fragment's GeneralViewModel. The owner must be the fragment type that its kind expects, or the
 * cast throws ClassCastException.
 */
package app.profile.confidentiality;

import android.widget.CompoundButton;

import app.base2.BaseViewModel;
import app.base2.BindingFragment;
import app.profile.general.DarkModeUpdater;
import app.profile.general.GeneralViewModel;
import app.profile.general.ProfileGeneralFragment;
import app.profile.general.UpdateDarkModeAction;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged; it is fixed by the constructor.
     */
    public final int kind;
    public final BindingFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                {
                    // This branch does the same work as SettingsViewModel.updateCloseIncognito
                    // inline: the update task runs, and its follow-up carries isChecked.
                    ConfidentialityFragment confidentialityFragment = (ConfidentialityFragment) this.owner;
                    int constant = ConfidentialityFragment.ZERO;
                    Intrinsics.checkNotNullParameter(confidentialityFragment, "this$0");
                    SettingsViewModel viewModel = confidentialityFragment.getViewModel();
                    BaseViewModel.launchTask$default(viewModel, new UpdateCloseIncognitoCoroutine(viewModel, null), null, null, new CloseIncognitoSettingUpdater(isChecked, viewModel), null, 22, null);
                    return;
                }
            case 1:
                {
                    // Mirrors SettingsViewModel.updateBlockWebRtc, with isChecked handed to
                    // WebRtcSettingUpdater.
                    ConfidentialityFragment confidentialityFragment2 = (ConfidentialityFragment) this.owner;
                    int constant2 = ConfidentialityFragment.ZERO;
                    Intrinsics.checkNotNullParameter(confidentialityFragment2, "this$0");
                    SettingsViewModel viewModel2 = confidentialityFragment2.getViewModel();
                    BaseViewModel.launchTask$default(viewModel2, new UpdateBlockWebRtcCoroutine(viewModel2, null), null, null, new WebRtcSettingUpdater(isChecked, viewModel2), null, 22, null);
                    return;
                }
            default:
                {
                    // Every kind other than 0 and 1 lands here, for example 2 or -1. So an
                    // unexpected kind given a ConfidentialityFragment owner fails on this cast.
                    ProfileGeneralFragment generalFragment = (ProfileGeneralFragment) this.owner;
                    int constant3 = ProfileGeneralFragment.ZERO;
                    Intrinsics.checkNotNullParameter(generalFragment, "this$0");
                    GeneralViewModel generalViewModel = generalFragment.getGeneralViewModel();
                    // DarkModeUpdater takes the view model first and the checked value second, the
                    // reverse of the two settings updaters above.
                    BaseViewModel.launchTask$default(generalViewModel, new UpdateDarkModeAction(generalViewModel, null), null, null, new DarkModeUpdater(generalViewModel, isChecked), null, 22, null);
                    return;
                }
        }
    }

    /**
     * The fragment comes first and the kind second. The kind has to match the fragment type
     * passed, as the casts in onCheckedChanged require.
     */
    public SwitchCheckedListener(BindingFragment bindingFragment, int ordinal) {
        this.kind = ordinal;
        this.owner = bindingFragment;
    }
}
