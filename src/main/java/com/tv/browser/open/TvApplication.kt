/*
 * Builds the app-wide dependency graph when the process starts, then starts logging and background
 * ad-block loading. The context component goes to AppRouter, the component registry goes to
 * ComponentRegistry.Holder, and both are combined with AppComponentImpl into a
 * DelegatingAppComponent. That component is stored in the companion and returned by getComponent.
 */
package com.tv.browser.open

import adblock.loadAdBlock
import android.app.Application
import di2.AppContextComponent
import di2.AppModule
import di2.AppComponent
import app.injection.DelegatingAppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogTree
import navigation.AppRouter
import app.component.ComponentProvider
import app.di2.ComponentRegistry
import registry.ComponentRegistryImpl
import injection.AppComponentImpl
import injection.BrowserDataHolder
import timber.log.Timber
import common.util.BitmapUtils

internal class TvApplication : Application(), ComponentProvider {

    /**
     * Reads the lateinit companion field, so calling this before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun getComponent(): AppComponent = appComponent

    override fun onCreate() {
        super.onCreate()

        // base app
        val contextComponent = AppContextComponent(AppModule(this))
        // This is assigned before AppRouter is constructed for the registry below.
        AppRouter.contextComponent = contextComponent
        val componentImpl = AppComponentImpl(
            BitmapUtils(),
            contextComponent
        )
        val registry = ComponentRegistryImpl(AppRouter(), contextComponent)
        ComponentRegistry.Holder.instance = registry
        appComponent = DelegatingAppComponent(
            contextComponent,
            componentImpl,
            registry
        )
        // base app

        val context = contextComponent.getContext()

        Timber.plant(LogTree())

        // Only the effect of calling getInstance is used; the returned instance is discarded.
        BrowserDataHolder.getInstance()
        try {
            // The ad-block load runs on the IO dispatcher in a scope nobody keeps, so it is never
            // cancelled. The inner catch handles exceptions thrown inside the coroutine, and the
            // outer one only covers the launch call.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    loadAdBlock(context)
                } catch (e: Exception) {
                    Timber.e(e, "Error while loading AdBlock library")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while loading AdBlock library")
        }
    }

    companion object {

        lateinit var appComponent: AppComponent
    }

}
