/*
 * Shared do-nothing onStart that launchTask uses whenever mask bit 2 is set; invoke only returns
 * Unit.
 */
package app.base2;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import kotlin.Unit;

public final class StartNoOpAction extends LambdaBase implements Function0 {
    public static final StartNoOpAction INSTANCE = new StartNoOpAction();

    public StartNoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
