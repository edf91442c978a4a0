package yd;

import javax.inject.Provider;

/** javax.inject.Provider under the short name of the shrunk code. */
public interface a_2<T> extends Provider<T> {
}
