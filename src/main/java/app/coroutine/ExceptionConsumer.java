/*
 * One-argument handler that discards a Throwable after a null check, returning k_2.a.
 * CustomWebChromeClient passes INSTANCE as the onError of its poster task.
 */
package app.coroutine;

import je.l_2;

import runtime.j_2;

import zd.k_2;
import kotlin.jvm.functions.Function1;

public final class ExceptionConsumer extends j_2 implements l_2 {

    public static final ExceptionConsumer INSTANCE = new ExceptionConsumer();

    public ExceptionConsumer() {
        super(1);
    }

    @Override
    public final Object a(Object obj) {
        // The cast means a non-Throwable argument throws ClassCastException, and a null argument
        // fails the check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return k_2.a;
    }
}
