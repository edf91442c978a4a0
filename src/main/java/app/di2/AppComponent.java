package app.di2;

import app.main.ServiceProvider;

import android.content.Context;

import androidx.navigation.t_2;

import java.util.Objects;

import di2.AppContextProvider;
import tabs.Tab;
import scope.ScopedProvider;
import javax.inject.Provider;

public final class AppComponent implements ComponentRegistry {
	public ContextProvider registry;
	public Provider<Tab> provider;

	public AppComponent(t_2 savedState, final AppContextProvider appContextProvider) {
		registry = new ContextProvider(appContextProvider);
		// The service provider gets the same ContextProvider, so both resolve the context through
		// one AppContextProvider.
		provider = ScopedProvider.of(new ServiceProvider(savedState, registry));
	}

	public static final class ContextProvider implements Provider<Context> {
		public final AppContextProvider appContextProvider;
		@Override
		public Context get() {
			// A null app context fails here with NullPointerException instead of reaching callers.
			return Objects.requireNonNull(appContextProvider.getAppContext(), "Cannot return null from a non-@Nullable component method");
		}

		public ContextProvider(AppContextProvider appContextProvider) {
			this.appContextProvider = appContextProvider;
		}
	}
}
