/*
 * Component contract extending PopularComponent, with a nested holder exposing a static
 * AppComponentImpl slot.
 */
package app.home2;

import di.ComponentOwner;

public interface AppComponent extends PopularComponent {

    final class ComponentHolder {

        public static final ComponentHolder INSTANCE = new ComponentHolder();
        public static AppComponentImpl component;
    }
}
