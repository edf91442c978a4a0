package app.coroutine;

import kotlin.jvm.functions.Function1;

import runtime.LambdaBase;

import kotlin.Unit;

/**
 * Error handler whose call casts its argument to Throwable and discards it. The constructor passes
 * it as onError for the default poster task.
 */
public final class ExceptionConsumer extends LambdaBase implements Function1 {

    public static final ExceptionConsumer INSTANCE = new ExceptionConsumer();

    public ExceptionConsumer() {
        super(1);
    }

    /**
     * Anything other than a Throwable fails the cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return Unit.INSTANCE;
    }
}
