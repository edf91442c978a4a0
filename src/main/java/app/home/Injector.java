package app.home;

import common.ComponentOwner;

/**
 * Injector implementations also act as component owners.
 */
public interface Injector extends ComponentOwner {

    /**
     * Static holder for the shared AppInjector; component stays null until something assigns it.
     */
    final class InstanceHolder {
        public static AppInjector component;
        public static final InstanceHolder INSTANCE = new InstanceHolder();
    }
}
