package recent;

import kotlin.jvm.functions.Function1;

import runtime.LambdaBase;

import kotlin.Unit;

/**
 * Stateless, so one shared instance serves every caller.
 */
public final class BooleanCallbackNoop extends LambdaBase implements Function1 {
    public static final BooleanCallbackNoop INSTANCE = new BooleanCallbackNoop();

    public BooleanCallbackNoop() {
        super(1);
    }

    /**
     * The value is ignored, but unboxing still throws on a null argument.
     */
    @Override // je.l_2
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }
}
