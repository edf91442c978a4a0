package main;

import javax.inject.Provider;

import app.main.ServiceProvider;

/**
 * The profile component's name for ServiceProvider: it builds the view model of the given id from
 * one repository provider and the application provider, through ServiceProvider.
 */
public final class DependentViewModelFactory implements Provider {
    public final ServiceProvider serviceProvider;

    public DependentViewModelFactory(Provider provider, Provider dependency, int id) {
        this.serviceProvider = new ServiceProvider(provider, dependency, id);
    }

    @Override
    public Object get() {
        return serviceProvider.get();
    }
}
