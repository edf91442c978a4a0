/*
 * Last step of the settings sequence that SyncSettingsTask starts. Invoking it runs
 * SplashViewModel.checkHistoryExpiry on the calling thread with the captured view model and
 * settings.
 */
package app.component2;

import com.tv.browser.open.common.model.Settings;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import kotlin.Unit;

public final class SaveSettingsTask extends LambdaBase implements Function0 {
    public final Settings $settings;
    public final SplashViewModel $viewModel;

    public SaveSettingsTask(SplashViewModel splashViewModel, Settings settings) {
        super(0);
        this.$viewModel = splashViewModel;
        this.$settings = settings;
    }

    @Override
    public final Object invoke() {
        SplashViewModel.checkHistoryExpiry(this.$viewModel, this.$settings);
        return Unit.INSTANCE;
    }
}
