/*
 * Function1 that takes a non-null Settings and sets it as the value of the view model's settings
 * holder.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;
import com.tv.browser.open.common.model.Settings;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.Unit;

public final class SettingsUpdateHandler extends LambdaBase implements Function1 {
    public final BrowserViewModel viewModel;

    @Override
    public final Object invoke(Object p0) {
        Settings it = (Settings) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        // Replaces the previous value on every call. The argument is not merged with it or checked
        // beyond the null test.
        this.viewModel.settings.setValue(it);
        return Unit.INSTANCE;
    }

    public SettingsUpdateHandler(BrowserViewModel browserViewModel) {
        super(1);
        this.viewModel = browserViewModel;
    }
}
