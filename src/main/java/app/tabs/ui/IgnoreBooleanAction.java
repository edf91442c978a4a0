package app.tabs.ui;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.Unit;

/**
 * Action that ignores any boolean value passed; this action can be used when we do not need to take further action based on the boolean value.
 */
public final class IgnoreBooleanAction extends LambdaBase    implements Function1 {
    public static final IgnoreBooleanAction INSTANCE = new IgnoreBooleanAction();

    public IgnoreBooleanAction() {
        super(1);
    }

    /**
     * The cast makes a non-Boolean argument throw ClassCastException, and null throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object value) {
        ((Boolean)value).booleanValue();
        return Unit.INSTANCE;
    }
}
