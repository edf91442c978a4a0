/*
 * Function1 that discards a Throwable after a null check and always returns Unit.INSTANCE, so it
 * can serve as a no-op error callback.
 */
package app.coroutine;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import kotlin.Unit;

public final class ExceptionSink extends LambdaBase implements Function1 {

    public static final ExceptionSink INSTANCE = new ExceptionSink();

    public ExceptionSink() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Throwable argument throws ClassCastException at the cast, and null fails the
        // check.
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return Unit.INSTANCE;
    }
}
