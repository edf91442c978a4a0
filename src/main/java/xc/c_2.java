package xc;

import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger's MapProviderFactory under the short name of the shrunk code: a provider of the map from
 * a key to the provider registered under it. b_2 is its builder (b puts, a builds).
 */
public final class c_2<K, V> implements Provider<Map<K, Provider<V>>> {
    private final MapProviderFactory<K, V> factory;

    c_2(MapProviderFactory<K, V> factory) {
        this.factory = factory;
    }

    @Override
    public Map<K, Provider<V>> get() {
        return factory.get();
    }

    public static final class b_2<K, V> {
        private final MapProviderFactory.Builder<K, V> builder;

        public b_2(int size) {
            builder = MapProviderFactory.builder(size);
        }

        public b_2<K, V> b(K key, Provider<V> provider) {
            builder.put(key, provider);
            return this;
        }

        public c_2<K, V> a() {
            return new c_2<>(builder.build());
        }
    }
}
