package xc;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import yd.a_2;

/** Dagger's DoubleCheck under the short name of the shrunk code: a makes a provider scoped. */
public final class b_2 {

    private b_2() {
    }

    public static <T> a_2<T> a(Provider<T> delegate) {
        Provider<T> scoped = DoubleCheck.provider(delegate);
        return scoped::get;
    }
}
