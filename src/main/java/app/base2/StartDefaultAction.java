/*
 * Default onStart that launchSafely passes to every task. Invoking it only returns Unit, the same
 * as StartNoOpAction.
 */
package app.base2;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import kotlin.Unit;

public final class StartDefaultAction extends LambdaBase implements Function0 {
    public static final StartDefaultAction INSTANCE = new StartDefaultAction();

    public StartDefaultAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
