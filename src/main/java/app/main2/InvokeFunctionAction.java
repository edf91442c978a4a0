/*
 * Wraps a Function0 as a Function1: the argument is ignored, the wrapped action runs, and Unit is
 * returned.
 */
package app.main2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvokeFunctionAction extends Lambda implements Function1 {
    public final Function0<Unit> action;

    public InvokeFunctionAction(Function0<Unit> action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
