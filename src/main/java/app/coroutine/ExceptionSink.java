package app.coroutine;

import je.l_2;

import runtime.j_2;

import zd.k_2;

/**
 * Error handler that casts its argument to Throwable and ignores it.
 */
public final class ExceptionSink extends j_2 implements l_2 {

    public static final ExceptionSink INSTANCE = new ExceptionSink();

    public ExceptionSink() {
        super(1);
    }

    /**
     * Anything other than a Throwable fails the cast with ClassCastException.
     */
    @Override
    public final Object a(Object obj) {
        u.c_2.i((Throwable) obj, "it");
        return k_2.a;
    }
}
