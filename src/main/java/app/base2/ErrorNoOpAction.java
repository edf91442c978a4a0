/*
 * Do-nothing onError that launchTask uses when mask bit 16 is set. It still casts its argument to
 * Throwable and rejects null before returning Unit.
 */
package app.base2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import runtime.LambdaBase;

import kotlin.Unit;

public final class ErrorNoOpAction extends LambdaBase implements Function1 {
    public static final ErrorNoOpAction INSTANCE = new ErrorNoOpAction();

    public ErrorNoOpAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return Unit.INSTANCE;
    }
}
