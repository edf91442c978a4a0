package inject;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Dagger's caching provider under the name that the Bookmarks component calls. */
public final class ScopedProvider {

    private ScopedProvider() {
    }

    /** A provider that asks delegate once and then keeps handing out that instance. */
    @SuppressWarnings("unchecked")
    public static <T> Provider<T> create(Provider<?> delegate) {
        return DoubleCheck.provider((Provider<T>) delegate);
    }
}
