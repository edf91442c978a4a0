/*
 * Component type plus a static holder for one shared AppComponentImpl.
 */
package recent;

import di.ComponentOwner;

public interface AppComponent extends ComponentOwner {

    final class ComponentHolder {
        public static final ComponentHolder INSTANCE = new ComponentHolder();
        public static AppComponentImpl component;
    }
}
