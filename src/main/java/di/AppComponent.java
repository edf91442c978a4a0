/*
 * Component contract, with a static Holder slot for the app-wide AppComponentImpl.
 */
package di;

import di.ComponentOwner;

public interface AppComponent extends ComponentOwner {

    final class Holder {
        public static AppComponentImpl component;
        public static final Holder INSTANCE = new Holder();
    }
}
