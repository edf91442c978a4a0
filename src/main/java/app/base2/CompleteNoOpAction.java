/*
 * Shared do-nothing onComplete that launchTask substitutes when bit 4 of the mask is set; invoking
 * it only returns Unit.
 */
package app.base2;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import kotlin.Unit;

public final class CompleteNoOpAction extends LambdaBase implements Function0 {
    public static final CompleteNoOpAction INSTANCE = new CompleteNoOpAction();

    public CompleteNoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
