package com.tv.browser.open.browse

import android.app.Application
import app.component.ComponentProvider
import app.di2.ComponentRegistry
import app.injection.DelegatingAppComponent
import common.util.BitmapUtils
import di2.AppComponent
import di2.AppContextComponent
import di2.AppModule
import injection.AppComponentImpl
import tabs.Tab

/**
 * The application of the browser tests: the app component built as TvApplication builds it
 * (TvApplication is not in the build yet), with an analytics registry that tracks nothing.
 */
class BrowserTestApp : Application(), ComponentProvider {
    private lateinit var appComponent: AppComponent

    override fun getComponent(): AppComponent = appComponent

    override fun onCreate() {
        super.onCreate()
        val context = AppContextComponent(AppModule(this))
        val registry = object : ComponentRegistry {
            override fun tracker() = Tab(emptySet())
        }
        ComponentRegistry.Holder.instance = registry
        appComponent = DelegatingAppComponent(context, AppComponentImpl(BitmapUtils(), context), registry)
    }
}
