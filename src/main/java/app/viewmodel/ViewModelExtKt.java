package app.viewmodel;

import app.base2.BaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** BaseViewModel.launchTask$default under the name of the Kotlin file that the shrunk code calls it from. */
public final class ViewModelExtKt {

    private ViewModelExtKt() {
    }

    public static void launchTask$default(BaseViewModel viewModel, Function1 block, Function0 onStart, Function0 onComplete, Function1 onSuccess, Function1 onError, int mask, Object ignored) {
        BaseViewModel.launchTask$default(viewModel, block, onStart, onComplete, onSuccess, onError, mask, ignored);
    }
}
