/*
 * Callback that reloads search trends on the captured SplashViewModel. It calls loadSearchTrends
 * directly and launches nothing itself.
 */
package app.component2;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import kotlin.Unit;

public final class RefreshTask extends LambdaBase<Unit> implements Function0<Unit> {
    public final SplashViewModel $viewModel;

    public RefreshTask(SplashViewModel splashViewModel) {
        super(0);
        this.$viewModel = splashViewModel;
    }

    @Override
    public final Unit invoke() {
        this.$viewModel.loadSearchTrends();
        return Unit.INSTANCE;
    }
}
