package navigation

import di2.AppContextProvider

/**
 * The app-level module that TvApplication hands to the analytics registry. It also keeps the app's
 * context component, which it gets before the other components are built from it.
 */
class AppRouter {

    companion object {
        @JvmStatic
        lateinit var contextComponent: AppContextProvider
    }
}
