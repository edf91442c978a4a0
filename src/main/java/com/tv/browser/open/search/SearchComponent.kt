package com.tv.browser.open.search

import di.ComponentOwner
import di2.AppComponent

/**
 * The search screens' component (SearchComponentImpl builds it): the search screen, the main
 * screen's Search page and its open-tabs and incognito-tabs pages take their view-model factory
 * from it. One instance for the process, made from the app component on first use.
 */
interface SearchComponent : ComponentOwner {
    companion object {
        @JvmStatic
        var instance: SearchComponent? = null

        @JvmStatic
        fun get(appProvider: AppComponent): SearchComponent =
            instance ?: SearchComponentImpl(appProvider).also { instance = it }

        /** get under the names that the Search page and the tabs pages call. */
        @JvmStatic
        fun getInstance(appComponent: AppComponent): SearchComponent = get(appComponent)

        @JvmStatic
        fun getOrCreate(appProvider: AppComponent): SearchComponent = get(appProvider)
    }
}
