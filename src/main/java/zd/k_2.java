package zd;

import kotlin.Unit;

/** Kotlin's Unit under the short name of the shrunk code: a is the instance. */
public final class k_2 {
    public static final Unit a = Unit.INSTANCE;

    private k_2() {
    }
}
