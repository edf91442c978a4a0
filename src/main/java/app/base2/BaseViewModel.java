/*
 * Runs view-model work as coroutines in the view model's scope, with start, complete, success and
 * error callbacks handed to the coroutine objects that do the work. launchTask replaces each
 * callback whose mask bit is set with a do-nothing action. launchSafely always uses the default
 * start, complete and error actions. launchTask$default, launchSafely$default and launch only
 * forward their arguments. Both launchers add exceptionHandler to the coroutine context, so a
 * failure that escapes a launched coroutine reaches ExceptionLogger, and onCleared cancels the
 * scope together with any coroutine still running in it.
 */
package app.base2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public class BaseViewModel extends AndroidViewModel {
    /**
     * There is one logger per view model, and it is added to the context of each coroutine that
     * launchTask or launchSafely starts.
     */
    public final ExceptionLogger exceptionHandler = new ExceptionLogger();

    public BaseViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    // Launches a task; callbacks flagged in the mask are replaced by no-op defaults
    public static void launchTask(BaseViewModel baseViewModel, Function1 block, Function0 onStart, Function0 onComplete, Function1 onSuccess, Function1 onError, int mask, Object ignored) {
        Function0 startAction;
        // Bit 2 replaces onStart, 4 replaces onComplete, 8 replaces onSuccess and 16 replaces
        // onError; bit 1 is not tested. For example, mask 26 = 16 + 8 + 2 keeps only the caller's
        // onComplete, and mask 22 = 16 + 4 + 2 keeps only the caller's onSuccess.
        if ((mask & 2) != 0) {
            startAction = StartNoOpAction.INSTANCE;
        } else {
            startAction = onStart;
        }
        Function0 completeAction = onComplete;
        if ((mask & 4) != 0) {
            completeAction = CompleteNoOpAction.INSTANCE;
        }
        Function1 successAction = onSuccess;
        if ((mask & 8) != 0) {
            successAction = SuccessNoOpAction.INSTANCE;
        }
        Function1 errorAction = onError;
        if ((mask & 16) != 0) {
            errorAction = ErrorNoOpAction.INSTANCE;
        }
        Objects.requireNonNull(baseViewModel);
        // These checks run after the mask step, so a null callback passes only when its bit was
        // set. A null whose bit is clear throws here, before anything is launched.
        Intrinsics.checkNotNullParameter(startAction, "onStart");
        Intrinsics.checkNotNullParameter(completeAction, "onComplete");
        Intrinsics.checkNotNullParameter(successAction, "onSuccess");
        Intrinsics.checkNotNullParameter(errorAction, "onError");
        // CoroutineStart.DEFAULT schedules the coroutine at once, and this call returns without
        // waiting for block or any callback.
        BuildersKt.launch(ViewModelKt.getViewModelScope(baseViewModel), baseViewModel.exceptionHandler, CoroutineStart.DEFAULT, new LaunchTaskCoroutine(startAction, successAction, completeAction, errorAction, baseViewModel, block, null));
    }

    // Launches a task with default start, complete and error callbacks
    public static void launchSafely(BaseViewModel baseViewModel, Function1 block, Function0 onStart, Function0 onComplete, Function1 onSuccess, Function1 onError, int mask, Object ignored) {
        // Whatever mask a caller passes, start, complete and error are always these default
        // actions; only block and onSuccess come from the arguments.
        StartDefaultAction startDefaultAction = StartDefaultAction.INSTANCE;
        CompleteDefaultAction completeDefaultAction = CompleteDefaultAction.INSTANCE;
        ErrorDefaultAction errorDefaultAction = ErrorDefaultAction.INSTANCE;
        Objects.requireNonNull(baseViewModel);
        Intrinsics.checkNotNullParameter(startDefaultAction, "onStart");
        Intrinsics.checkNotNullParameter(completeDefaultAction, "onComplete");
        Intrinsics.checkNotNullParameter(errorDefaultAction, "onError");
        BuildersKt.launch(ViewModelKt.getViewModelScope(baseViewModel), baseViewModel.exceptionHandler, CoroutineStart.DEFAULT, new LaunchSafelyCoroutine(block, startDefaultAction, onSuccess, errorDefaultAction, baseViewModel, completeDefaultAction, null));
    }

    // The names that the compiled Kotlin callers use for launchTask and launchSafely.
    public static void launchTask$default(BaseViewModel baseViewModel, Function1 block, Function0 onStart, Function0 onComplete, Function1 onSuccess, Function1 onError, int mask, Object ignored) {
        launchTask(baseViewModel, block, onStart, onComplete, onSuccess, onError, mask, ignored);
    }

    public static void launchSafely$default(BaseViewModel baseViewModel, Function1 block, Function0 onStart, Function0 onComplete, Function1 onSuccess, Function1 onError, int mask, Object ignored) {
        launchSafely(baseViewModel, block, onStart, onComplete, onSuccess, onError, mask, ignored);
    }

    /** launchTask under the name that some Java tasks call it by. */
    public static void launch(BaseViewModel baseViewModel, Function1 block, Function0 onStart, Function0 onComplete, Function1 onSuccess, Function1 onError, int mask, Object ignored) {
        launchTask(baseViewModel, block, onStart, onComplete, onSuccess, onError, mask, ignored);
    }

    @Override
    public void onCleared() {
        // Cancels the whole viewModelScope with no cause, which stops every task from launchTask
        // or launchSafely that is still running.
        CoroutineScopeKt.cancel(ViewModelKt.getViewModelScope(this), null);
    }
}
