/*
 * One-argument function that casts its argument to Settings and hands it to the view model's
 * settings field, returning Unit.
 */
package app.main2;

import com.tv.browser.open.common.model.Settings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsObserver extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public SettingsObserver(MainViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // An argument that isn't a Settings throws ClassCastException here.
        Settings settings = (Settings) value;
        viewModel.settings.k(settings);
        return Unit.INSTANCE;
    }
}
