package inject;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Dagger's caching provider under the name that the main screen's component calls. */
public final class CachedProvider {

    private CachedProvider() {
    }

    /** A provider that asks delegate once and then keeps handing out that instance. */
    public static <T> Provider<T> of(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
