/*
 * Exposes the shared dependency component to any object that implements it.
 */
package app.component;

import di2.AppComponent;

public interface ComponentProvider {

    AppComponent getComponent();
}
