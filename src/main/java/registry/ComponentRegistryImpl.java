/*
 * Wires a Context provider backed by AppContextProvider into a ServiceProvider, and serves the
 * resulting Tab through tracker.
 */
package registry;

import app.main.ServiceProvider;

import android.content.Context;

import app.di2.ComponentRegistry;
import navigation.AppRouter;

import java.util.Objects;

import di2.AppContextProvider;
import tabs.Tab;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ComponentRegistryImpl implements ComponentRegistry {
	public ContextProvider registry;
	public Provider<Tab> provider;

	public ComponentRegistryImpl(AppRouter savedState, final AppContextProvider appContextProvider) {
		registry = new ContextProvider(appContextProvider);
		// DoubleCheck.provider caches the first Tab it creates, so every tracker() call returns
		// that same instance; registry must be assigned before this line because it is passed in
		// here.
		provider = DoubleCheck.provider(new ServiceProvider(savedState, registry));
	}

	public static final class ContextProvider implements Provider<Context> {
		public final AppContextProvider appContextProvider;
		@Override
		public Context get() {
			// A null context from AppContextProvider becomes a NullPointerException with this
			// message instead of being passed on.
			return Objects.requireNonNull(appContextProvider.getContext(), "Cannot return null from a non-@Nullable component method");
		}

		public ContextProvider(AppContextProvider appContextProvider) {
			this.appContextProvider = appContextProvider;
		}
	}

	@Override
	public Tab tracker() {
		return provider.get();
	}
}
