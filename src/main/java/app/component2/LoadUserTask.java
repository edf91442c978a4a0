package app.component2;

import app.base2.BaseViewModel;

import functions.Function0;

import java.util.Objects;

import lambdas.Lambda;

import units.Unit;

public final class LoadUserTask extends Lambda implements Function0 {
    public final SplashViewModel $viewModel;

    public LoadUserTask(SplashViewModel splashViewModel) {
        super(0);
        this.$viewModel = splashViewModel;
    }

    @Override
    public final Object invoke() {
        SplashViewModel splashViewModel = this.$viewModel;
        Objects.requireNonNull(splashViewModel);
        // Mask 22 (16+4+2) keeps only onSuccess, so the result of CheckDataToCacheCoroutine goes
        // to SettingsReceiver.
        BaseViewModel.launchTask(splashViewModel, new CheckDataToCacheCoroutine(splashViewModel, null), null, null, new SettingsReceiver(splashViewModel), null, 22, null);
        return Unit.INSTANCE;
    }
}
