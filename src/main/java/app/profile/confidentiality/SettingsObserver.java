/*
 * Success callback for the settings load: it takes the loaded Settings and sets it on the owning
 * SettingsLoaderViewModel's settingsState event. A null value throws instead of being published.
 */
package app.profile.confidentiality;

import com.tv.browser.open.common.model.Settings;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SettingsObserver extends LambdaBase implements Function1 {
    public final SettingsLoaderViewModel owner;

    @Override
    public final Object invoke(Object obj) {
        Settings settings = (Settings) obj;
        Intrinsics.checkNotNullParameter(settings, "it");
        owner.settingsState.setValue(settings);
        return Unit.INSTANCE;
    }

    public SettingsObserver(SettingsLoaderViewModel settingsLoaderViewModel) {
        super(1);
        this.owner = settingsLoaderViewModel;
    }
}
