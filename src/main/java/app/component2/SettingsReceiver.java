/*
 * onSuccess callback from LoadUserTask that receives a Settings value and launches
 * CheckAnimeCoroutine with StoreSettingsTask as onComplete.
 */
package app.component2;

import app.base2.BaseViewModel;

import com.tv.browser.open.common.model.Settings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.Objects;

import runtime.LambdaBase;

import kotlin.Unit;

public final class SettingsReceiver extends LambdaBase implements Function1 {
    public final SplashViewModel $viewModel;

    public SettingsReceiver(SplashViewModel splashViewModel) {
        super(1);
        this.$viewModel = splashViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Settings settings = (Settings) obj;
        // A non-Settings argument fails the cast with ClassCastException and a null fails this
        // check, so nothing is launched in either case.
        Intrinsics.checkNotNullParameter(settings, "it");
        // Current time in milliseconds since the epoch, passed to StoreSettingsTask.
        long time = new Date().getTime();
        SplashViewModel splashViewModel = this.$viewModel;
        Objects.requireNonNull(splashViewModel);
        BaseViewModel.launchTask(splashViewModel, new CheckAnimeCoroutine(splashViewModel), null, new StoreSettingsTask(splashViewModel, settings, time), null, null, 26, null);
        return Unit.INSTANCE;
    }
}
