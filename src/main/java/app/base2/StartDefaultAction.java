package app.base2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Fixed onStart for launchSafely. It does nothing and returns Unit.
 */
public final class StartDefaultAction extends Lambda implements Function0 {
    public static final StartDefaultAction INSTANCE = new StartDefaultAction();

    public StartDefaultAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
