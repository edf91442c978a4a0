/*
 * Coroutine body that changeDataFragment launches to pass the chosen CategoryType to the view
 * model's dataChange. create copies the captured view model and category into a new instance bound
 * to the given continuation. invoke builds that copy and runs its invokeSuspend once;
 * invokeSuspend never suspends and finishes with Unit.
 */
package app.main2;

import app.model.CategoryType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.tv.browser.open.main.MainFragmentViewModel$changeDataFragment$1", f = "MainFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeDataFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CategoryType data;
    public final MainFragmentViewModel viewModel;

    public ChangeDataFragmentCoroutine(MainFragmentViewModel viewModel, CategoryType data, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.navigation.t_2.C0(result);
        viewModel.dataChange.l(this.data);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope argument is ignored; only the captured fields and the completion go into the
        // copy.
        return (Continuation) new ChangeDataFragmentCoroutine(viewModel, this.data, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke works on a fresh instance, so this instance is never run itself.
        ChangeDataFragmentCoroutine coroutine = (ChangeDataFragmentCoroutine) (Object) this.create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is discarded here; invoke always answers Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
