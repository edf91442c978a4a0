/*
 * Does nothing and returns Unit. launchSafely uses this one shared instance as the onComplete of
 * every task it launches.
 */
package app.base2;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import kotlin.Unit;

public final class CompleteDefaultAction extends LambdaBase implements Function0 {
    public static final CompleteDefaultAction INSTANCE = new CompleteDefaultAction();

    public CompleteDefaultAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
