/*
 * Callback that starts the data-loading steps for a SplashViewModel. It launches
 * LoadPopularDataJob and passes LoadSessionTask, the next step, as onComplete.
 */
package app.component2;

import app.base2.BaseViewModel;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

import runtime.LambdaBase;

import kotlin.Unit;

public final class LoadAppDataTask extends LambdaBase<Unit> implements Function0<Unit> {
    public final SplashViewModel $viewModel;

    public LoadAppDataTask(SplashViewModel splashViewModel) {
        super(0);
        this.$viewModel = splashViewModel;
    }

    @Override
    public final Unit invoke() {
        SplashViewModel splashViewModel = this.$viewModel;
        Objects.requireNonNull(splashViewModel);
        // Mask 26 keeps only onComplete; start, success and error become no-ops.
        BaseViewModel.launchTask(splashViewModel, new LoadPopularDataJob(splashViewModel), null, new LoadSessionTask(splashViewModel), null, null, 26, null);
        return Unit.INSTANCE;
    }
}
