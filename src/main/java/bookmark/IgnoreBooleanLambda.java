/*
 * One-argument callback that accepts a Boolean, discards it and returns Unit; it is stateless, so
 * it is shared through INSTANCE.
 */
package bookmark;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.Unit;

public final class IgnoreBooleanLambda extends LambdaBase implements Function1 {
    public static final IgnoreBooleanLambda INSTANCE = new IgnoreBooleanLambda();

    public IgnoreBooleanLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
