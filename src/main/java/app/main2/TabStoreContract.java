/*
 * Interface extending ComponentOwner whose nested Companion holds one process-wide MainComponent
 * in a static field.
 */
package app.main2;

import di.ComponentOwner;

public abstract interface TabStoreContract extends ComponentOwner {
    public static final class Companion {
        public static MainComponent current;
        public static final Companion INSTANCE =  new Companion();
    }
}
