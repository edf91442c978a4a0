/*
 * Holds the process-wide SplashComponent, which SplashComponent.get creates on first use and
 * returns afterwards.
 */
package app.component2;

import di.ComponentOwner;

public interface AppInjector extends ComponentOwner {
    final class InjectorHolder {
        public static final InjectorHolder INSTANCE = new InjectorHolder();
        public static SplashComponent instance;
    }
}
