/*
 * Callback step that launches CheckDataToCacheCoroutine and passes SettingsReceiver, which takes a
 * Settings value, as onSuccess.
 */
package app.component2;

import app.base2.BaseViewModel;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

import runtime.LambdaBase;

import kotlin.Unit;

public final class LoadUserTask extends LambdaBase implements Function0 {
    public final SplashViewModel $viewModel;

    public LoadUserTask(SplashViewModel splashViewModel) {
        super(0);
        this.$viewModel = splashViewModel;
    }

    @Override
    public final Object invoke() {
        SplashViewModel splashViewModel = this.$viewModel;
        Objects.requireNonNull(splashViewModel);
        // Mask 22 = 2 + 4 + 16: start, complete and error become no-ops and the onSuccess argument
        // is kept. The null onComplete passed here is replaced.
        BaseViewModel.launchTask(splashViewModel, new CheckDataToCacheCoroutine(splashViewModel), null, null, new SettingsReceiver(splashViewModel), null, 22, null);
        return Unit.INSTANCE;
    }
}
