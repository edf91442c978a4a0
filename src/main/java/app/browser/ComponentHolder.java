package app.browser;

import components.ComponentOwner;

public interface ComponentHolder extends ComponentOwner {

    final class Holder {
        /**
         * Process-wide slot for the AppComponent; null until assigned.
         */
        public static AppComponent instance;
        public static final Holder INSTANCE = new Holder();
    }
}
