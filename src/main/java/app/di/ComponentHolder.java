package app.di;

import injection.ComponentOwner;

public interface ComponentHolder extends ComponentOwner {

    // Holds the application-wide component instance.
    final class Holder {
        public static final Holder INSTANCE;
        /**
         * INSTANCE is built once at class load, but component stays null until something assigns
         * it.
         */
        public static AppComponent component;

        static {
            Holder holder;
            holder = new Holder();
            INSTANCE = holder;
        }
    }
}
