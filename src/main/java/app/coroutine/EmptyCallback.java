/*
 * Shared no-argument function that does nothing and returns k_2.a. Callers reuse INSTANCE instead
 * of building a new one each time.
 */
package app.coroutine;

import kotlin.jvm.functions.Function0;

import runtime.j_2;
import runtime.LambdaBase;

import zd.k_2;

public final class EmptyCallback extends LambdaBase implements Function0 {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return k_2.a;
    }
}
