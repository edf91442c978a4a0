/*
 * Checks that starting the app under Robolectric wires one component graph: the TvApplication
 * instance's component and the static appComponent are the same object, and the registry holder
 * holds a ComponentRegistryImpl with a tracker. It also checks that a LogTree is planted in Timber
 * and that the ad-block host list arrives.
 */
package com.tv.browser.open

import app.di2.ComponentRegistry
import app.injection.DelegatingAppComponent
import hosts.Hosts
import logging.LogTree
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registry.ComponentRegistryImpl
import timber.log.Timber

/** App start: the manifest's Application builds its component graph, plants its tree and loads the ad-block list. */
@RunWith(RobolectricTestRunner::class)
class TvApplicationTest {

    @Test
    fun startBuildsTheGraphAndLoadsTheAdBlockList() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TvApplication)
        assertTrue(TvApplication.appComponent is DelegatingAppComponent)
        // Identity (===), not equality: the instance and the static must share one graph.
        assertTrue((app as TvApplication).component === TvApplication.appComponent)
        assertTrue(ComponentRegistry.Holder.instance is ComponentRegistryImpl)
        assertNotNull(ComponentRegistry.Holder.instance.tracker())
        assertTrue(Timber.forest().any { it is LogTree })

        // The list loads on the IO dispatcher.
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for at most 5000 ms; on timeout the loop just ends and the
        // assertNotNull below fails.
        while (Hosts.instance == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNotNull(Hosts.instance)
        // Checks both directions: the loaded list must hold this ad host and must not hold the
        // ordinary one.
        assertTrue(Hosts.isBlocked("pagead.doubleclick.net"))
        assertTrue(!Hosts.isBlocked("www.wikipedia.org"))
    }
}
