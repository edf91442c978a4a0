package app.browser;

import di.ComponentOwner;

public interface ComponentHolder extends ComponentOwner {

    /**
     * The browser's component of the process: built from the app component on first use and kept
     * in Holder.
     */
    static AppComponent getInstance(di2.AppComponent appComponent) {
        if (Holder.instance == null) {
            Holder.instance = new AppComponent(appComponent);
        }
        return Holder.instance;
    }

    final class Holder {
        /**
         * Process-wide slot for the AppComponent; null until assigned.
         */
        public static AppComponent instance;
        public static final Holder INSTANCE = new Holder();
    }
}
