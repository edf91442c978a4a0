package app.coroutine;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import kotlin.Unit;

/**
 * No-argument callback that has no effect and returns nothing useful.
 */
public final class EmptyCallback extends LambdaBase implements Function0 {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    /**
     * Always returns Unit.INSTANCE, whatever the state.
     */
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
