/*
 * Callback that captures a SplashViewModel and Settings. When invoked, it launches
 * CheckNewsBannerCoroutine and passes SaveSettingsTask, built with the same view model and
 * settings, as onComplete.
 */
package app.component2;

import app.base2.BaseViewModel;

import com.tv.browser.open.common.model.Settings;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import kotlin.Unit;

public final class ApplySettingsTask extends LambdaBase implements Function0 {
    public final Settings $settings;
    public final SplashViewModel $viewModel;

    public ApplySettingsTask(SplashViewModel splashViewModel, Settings settings) {
        super(0);
        this.$viewModel = splashViewModel;
        this.$settings = settings;
    }

    @Override
    public final Object invoke() {
        SplashViewModel splashViewModel = this.$viewModel;
        // Mask 26 = 2 + 8 + 16, so start, success and error become no-ops and only this onComplete
        // is kept.
        BaseViewModel.launchTask(splashViewModel, new CheckNewsBannerCoroutine(splashViewModel), null, new SaveSettingsTask(this.$viewModel, this.$settings), null, null, 26, null);
        return Unit.INSTANCE;
    }
}
