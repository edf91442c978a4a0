/*
 * Callback step that launches LoadMoviesTvDataJob for the captured SplashViewModel with
 * LoadUserTask as onComplete. Mask 26 keeps only that onComplete and fills start, success and
 * error with no-ops.
 */
package app.component2;

import app.base2.BaseViewModel;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

import runtime.LambdaBase;

import kotlin.Unit;

public final class LoadSessionTask extends LambdaBase implements Function0 {
    public final SplashViewModel $viewModel;

    public LoadSessionTask(SplashViewModel splashViewModel) {
        super(0);
        this.$viewModel = splashViewModel;
    }

    @Override
    public final Object invoke() {
        SplashViewModel splashViewModel = this.$viewModel;
        Objects.requireNonNull(splashViewModel);
        BaseViewModel.launchTask(splashViewModel, new LoadMoviesTvDataJob(splashViewModel), null, new LoadUserTask(splashViewModel), null, null, 26, null);
        return Unit.INSTANCE;
    }
}
