/*
 * Zero-argument callback that starts the anime loading task on the captured HomeViewModel. It
 * routes the task's resulting list to CategoryListUpdateAction, which stores it in animeLiveData.
 */
package app.home3;

import java.util.Objects;

import app.base2.BaseViewModel;
import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;
import kotlin.Unit;

public final class LoadHomeDataAction extends LambdaBase implements Function0 {
    public final HomeViewModel viewModel;

    @Override // app.functions.Function0
    public final Object invoke() {
        HomeViewModel viewModel = this.viewModel;
        // A null view model throws here, before any task is launched.
        Objects.requireNonNull(viewModel);
        // Under Kotlin's $default convention, the mask 22 (binary 10110) marks the second, third
        // and fifth parameters as defaulted, matching the null slots. Only the task and the
        // success callback are supplied.
        BaseViewModel.launchTask$default(viewModel, new LoadAnimeContinuation(viewModel, null), null, null, new CategoryListUpdateAction(viewModel), null, 22, null);

        return Unit.INSTANCE;
    }

    public LoadHomeDataAction(HomeViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
