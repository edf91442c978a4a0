package app.base2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Arity 0. Stands in for onComplete when mask bit 4 is set.
 */
public final class CompleteNoOpAction extends Lambda implements Function0 {
    public static final CompleteNoOpAction INSTANCE = new CompleteNoOpAction();

    public CompleteNoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
