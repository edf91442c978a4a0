/*
 * Shared one-argument callback that unboxes its Boolean argument and discards it. A null argument
 * throws on unboxing.
 */
package recent;

import je.l_2;

import runtime.LambdaBase;

import zd.k_2;

public final class BooleanCallbackNoop extends LambdaBase implements l_2 {
    public static final BooleanCallbackNoop INSTANCE = new BooleanCallbackNoop();

    public BooleanCallbackNoop() {
        super(1);
    }

    @Override // je.l_2
    public final Object a(Object o) {
        ((Boolean) o).booleanValue();
        return k_2.a;
    }
}
