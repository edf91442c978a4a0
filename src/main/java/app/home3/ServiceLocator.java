/*
 * Component-owner interface whose nested holder keeps one static AppComponent slot, null until
 * something assigns it.
 */
package app.home3;

import di.ComponentOwner;

public interface ServiceLocator extends ComponentOwner {

    public final class ServiceLocatorHolder {
        public static final ServiceLocatorHolder instance = new ServiceLocatorHolder();
        public static AppComponent implementation;
    }
}
