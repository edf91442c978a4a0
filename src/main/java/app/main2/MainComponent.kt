package app.main2

import di2.AppComponent

/**
 * The main screen's component as its screens reach it (MainComponentImpl builds it): one instance
 * for the process, kept in TabStoreContract's static slot.
 */
interface MainComponent : TabStoreContract {
    companion object {
        @JvmStatic
        var instance: MainComponent?
            get() = TabStoreContract.Companion.current
            set(value) {
                TabStoreContract.Companion.current = value
            }

        /** The shared component, built from the app component on first use. */
        @JvmStatic
        fun get(appComponent: AppComponent): MainComponent =
            instance ?: MainComponentImpl(appComponent).also { instance = it }
    }
}
