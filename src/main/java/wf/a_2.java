package wf;

import timber.log.Timber;

/** Timber's static logging entry under its shrunk names: a_2.a.f(error, message) logs an error. */
public final class a_2 {
    public static final Forest a = new Forest();

    private a_2() {
    }

    public static final class Forest {
        public void f(Throwable t, String message) {
            Timber.e(t, message);
        }
    }
}
