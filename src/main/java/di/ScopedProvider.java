package di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Dagger's caching provider under the name that the screen components call. */
public final class ScopedProvider {

    private ScopedProvider() {
    }

    /** A provider that asks delegate once and then keeps handing out that instance. */
    @SuppressWarnings("unchecked")
    public static <T> yd.a_2<T> wrap(Provider<?> delegate) {
        Provider<T> scoped = DoubleCheck.provider((Provider<T>) delegate);
        return scoped::get;
    }

    public static <T> yd.a_2<T> create(Provider<?> delegate) {
        return wrap(delegate);
    }
}
