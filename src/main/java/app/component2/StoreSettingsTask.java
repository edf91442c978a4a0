/*
 * Callback step that holds a SplashViewModel and Settings. It launches CheckNewsCoroutine with
 * CompleteSettingsCoroutine, built from the same pair, as onComplete, and mask 26 makes start,
 * success and error no-ops.
 */
package app.component2;

import app.base2.BaseViewModel;

import com.tv.browser.open.common.model.Settings;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

import runtime.LambdaBase;

import kotlin.Unit;

public final class StoreSettingsTask extends LambdaBase implements Function0 {
    public final Settings $settings;
    public final SplashViewModel $viewModel;

    public StoreSettingsTask(SplashViewModel splashViewModel, Settings settings, long timestamp) {
        super(0);
        this.$viewModel = splashViewModel;
        this.$settings = settings;
    }

    @Override
    public final Object invoke() {
        SplashViewModel splashViewModel = this.$viewModel;
        Settings settings = this.$settings;
        // A null view model throws NullPointerException here, before any coroutine is launched.
        Objects.requireNonNull(splashViewModel);
        BaseViewModel.launchTask(splashViewModel, new CheckNewsCoroutine(splashViewModel), null, new CompleteSettingsCoroutine(splashViewModel, settings), null, null, 26, null);
        return Unit.INSTANCE;
    }
}
