/*
 * Default onError for launchSafely. It casts the argument to Throwable and rejects null, throwing
 * on null or on another type, and otherwise only returns Unit.
 */
package app.base2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import runtime.LambdaBase;

import kotlin.Unit;

public final class ErrorDefaultAction extends LambdaBase implements Function1 {
    public static final ErrorDefaultAction INSTANCE = new ErrorDefaultAction();

    public ErrorDefaultAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return Unit.INSTANCE;
    }
}
