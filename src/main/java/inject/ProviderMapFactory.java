package inject;

import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger's map of providers, with the public Builder that the screens' components (main screen,
 * search, Bookmarks, Recent) build their view-model maps through.
 */
public final class ProviderMapFactory<K, V> implements Provider<Map<K, Provider<V>>> {
    private final MapProviderFactory<K, V> map;

    private ProviderMapFactory(MapProviderFactory<K, V> map) {
        this.map = map;
    }

    @Override
    public Map<K, Provider<V>> get() {
        return map.get();
    }

    public static final class Builder<K, V> {
        private final MapProviderFactory.Builder<K, V> builder;

        public Builder(int size) {
            builder = MapProviderFactory.builder(size);
        }

        public Builder<K, V> put(K key, Provider<V> provider) {
            builder.put(key, provider);
            return this;
        }

        public ProviderMapFactory<K, V> build() {
            return new ProviderMapFactory<>(builder.build());
        }
    }
}
