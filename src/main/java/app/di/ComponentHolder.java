package app.di;

import di.ComponentOwner;

public interface ComponentHolder extends ComponentOwner {

    /**
     * The IPTV component, made from the app component by the first screen that needs it and shared
     * by the others through the holder.
     */
    static AppComponent getInstance(di2.AppComponent appComponent) {
        if (Holder.component == null) {
            Holder.component = new AppComponent(appComponent);
        }
        return Holder.component;
    }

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
