/*
 * Function1 that receives a Settings value and starts an ApplySettingsTask on the view model
 * through BaseViewModel.launchTask. It passes along the enabled flag fixed at construction.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;
import com.tv.browser.open.common.model.Settings;

import app.base2.BaseViewModel;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.Unit;

public final class ApplySettingsAction extends LambdaBase implements Function1 {
    public final BrowserViewModel viewModel;
    public final boolean enabled;

    @Override
    public final Object invoke(Object p0) {
        // A null Settings is rejected before launching. The call returns Unit as soon as the task
        // is launched, so the settings are applied by the task, not within this call.
        Settings it = (Settings) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        BrowserViewModel viewModel = this.viewModel;
        BaseViewModel.launchTask(
            viewModel,
            new ApplySettingsTask(viewModel, it, this.enabled, null),
            null,
            null,
            null,
            null,
            30,
            null
        );
        return Unit.INSTANCE;
    }

    public ApplySettingsAction(BrowserViewModel browserViewModel, boolean enabled) {
        super(1);
        this.viewModel = browserViewModel;
        this.enabled = enabled;
    }
}
