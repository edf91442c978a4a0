/*
 * Robolectric tests of the splash's start-up load: each test creates SplashViewModel through the
 * splash component's injector, then runs the main looper until searchTrendsUpdated holds a value.
 * They then check BrowserDataHolder and the repositories. setUp resets DataTestSupport, installs
 * the providers on the Robolectric application, starts the stub feed server and only then reads
 * the component from that application; tearDown stops the server. The history test saves its
 * settings and history entry before the splash runs.
 */
package com.tv.browser.open.data

import android.app.Application
import app.component.ComponentProvider
import app.component2.SplashComponent
import app.component2.SplashViewModel
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.PopularModel
import com.tv.browser.open.data.DataTestSupport.io
import di2.AppComponent
import feeds.FeedServer
import injection.BrowserDataHolder
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The splash's start-up load: SplashViewModel from the splash component's view-model factory, as
 * SplashActivity gets it, against the stub feed server.
 */
@RunWith(RobolectricTestRunner::class)
class StartupLoadTest {
    private lateinit var server: FeedServer
    private lateinit var app: Application
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        DataTestSupport.restart()
        app = RuntimeEnvironment.getApplication()
        DataTestSupport.installProviders(app)
        server = DataTestSupport.startFeedServer()
        // The cast throws ClassCastException unless the Robolectric application implements
        // ComponentProvider.
        component = (app as ComponentProvider).component
    }

    @After
    fun tearDown() = DataTestSupport.stopFeedServer(server)

    /** Creates the view model as SplashActivity does; its init starts the chain. */
    private fun runSplash(): SplashViewModel {
        val viewModel = SplashComponent.get(component).injector.get().create(SplashViewModel::class.java)
        // The wait ends on the first non-null searchTrendsUpdated value, the trends being loaded
        // after the start-up data.
        DataTestSupport.runMainUntil { viewModel.searchTrendsUpdated.value != null }
        return viewModel
    }

    @Test
    fun splashLoadsTheStartUpDataThenTheTrends() {
        runSplash()

        // Remote Config's fetch fails here, so the shipped defaults apply.
        val holder = BrowserDataHolder.getInstance()
        assertEquals("https://data.tvbrowser.example/news/world.json", holder.data!!.news.world)
        assertEquals("1.0.39", holder.version)
        assertEquals(PopularModel.HeaderItem("Video"), holder.popularItems.first())
        assertEquals(12, holder.popularItems.size)
        assertEquals(8, holder.moviesTvItems.size)
        assertEquals(listOf("1", "2", "3"), holder.sessions.map { it.item.episodeNumber })
        assertEquals(listOf(3, 3, 3, 3, 3, 3, 3),
            listOf(holder.groups, holder.filters, holder.errors, holder.events, holder.shortcuts, holder.tokens, holder.searches).map { it.size })
        // The locale's country is US: its feed has eight items, of which the first seven are kept.
        assertEquals(7, holder.cookies.size)
        assertEquals("weather", holder.cookies.first().title)
    }

    @Test
    fun expiredHistoryIsClearedAndTheRemovalTimeSaved() {
        // 2 × 86,400,000 ms = 172,800,000 ms back, so with storeHistoryDays = 1 the last removal
        // is a day past the limit.
        val twoDaysAgo = System.currentTimeMillis() - 2 * 86_400_000L
        // The settings and the one history entry are saved before runSplash, so the chain already
        // sees the expired removal time.
        io {
            val settings = component.settingsRepository.get()
            component.settingsRepository.saveSettings(settings.copy(storeHistoryDays = 1, lastHistoryRemoval = twoDaysAgo))
            component.historyRepository.addHistory("Page", "https://page.example", "page.example", HistoryType.Default)
        }

        runSplash()

        io {
            // The single added entry must be gone.
            assertEquals(0, component.historyRepository.getRecent().first())
            // A later removal time shows the removal was saved.
            assertTrue(component.settingsRepository.get().lastHistoryRemoval > twoDaysAgo)
        }
        // Clearing history doesn't cut the load short: the seven kept cookie items still arrive.
        assertEquals(7, BrowserDataHolder.getInstance().cookies.size)
    }
}
