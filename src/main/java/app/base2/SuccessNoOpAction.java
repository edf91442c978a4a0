/*
 * Do-nothing onSuccess that launchTask uses when mask bit 8 is set. Unlike the error actions, it
 * accepts any argument, null included.
 */
package app.base2;

import kotlin.jvm.functions.Function1;

import runtime.LambdaBase;

import kotlin.Unit;

public final class SuccessNoOpAction extends LambdaBase implements Function1 {
    public static final SuccessNoOpAction INSTANCE = new SuccessNoOpAction();

    public SuccessNoOpAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
