/*
 * Copies the remote configuration data and the app version into the shared BrowserDataHolder
 * instance, then runs onComplete whether or not loading succeeded.
 */
package app.component2;

import com.tv.browser.open.common.model.Data;

import kotlin.jvm.functions.Function0;

import injection.BrowserDataHolder;

import runtime.LambdaBase;

import logging.AppLogger;

import kotlin.Unit;

public final class LoadRemoteConfigTask extends LambdaBase<Unit> implements Function0<Unit> {
    public final Function0<Unit> $onComplete;
    public final SplashViewModel $viewModel;

    public LoadRemoteConfigTask(SplashViewModel splashViewModel, Function0<Unit> onComplete) {
        super(0);
        this.$viewModel = splashViewModel;
        this.$onComplete = onComplete;
    }

    @Override
    public final Unit invoke() {
        try {
            Data data = this.$viewModel.getRemoteConfigManager().getData();
            String version = this.$viewModel.getRemoteConfigManager().getAppVersion();
            BrowserDataHolder.Companion companion = BrowserDataHolder.Companion;
            // Both values are read before either is stored, so a failure in either read leaves the
            // holder unchanged.
            companion.getInstance().data = data;
            companion.getInstance().version = version;
        } catch (Exception e) {
            AppLogger.INSTANCE.logError(e, "Error while loading RemoteConfig");
        }
        this.$onComplete.invoke();
        return Unit.INSTANCE;
    }
}
