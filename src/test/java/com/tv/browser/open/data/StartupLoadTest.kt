package com.tv.browser.open.data

import android.app.Application
import app.component2.ComponentFactory2
import app.component2.SplashViewModel
import app.injection.DelegatingAppComponent
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.PopularModel
import com.tv.browser.open.data.DataTestSupport.io
import common.util.BitmapUtils
import di2.AppComponent
import di2.AppContextComponent
import di2.AppModule
import feeds.FeedServer
import injection.AppComponentImpl
import injection.BrowserDataHolder
import kotlinx.coroutines.flow.first
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The splash's start-up load, through the app's own DI objects and SplashViewModel, against the
 * stub feed server. (TvApplication is not in the build yet, so the plain Application hosts it.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
        val context = AppContextComponent(AppModule(app))
        component = DelegatingAppComponent(context, AppComponentImpl(BitmapUtils(), context), null)
    }

    @After
    fun tearDown() = DataTestSupport.stopFeedServer(server)

    /** Builds the view model as SplashComponent's factory does; its init starts the chain. */
    private fun runSplash(): SplashViewModel {
        val c = component
        val viewModel = ComponentFactory2(
            Provider { c.notificationRepository }, Provider { c.siteRepository }, Provider { c.preferenceRepository },
            Provider { c.settingsRepository }, Provider { c.historyRepository }, Provider { c.cacheRepository },
            Provider { c.newsRepository }, Provider { c.repository }, Provider { c.themeRepository }, Provider { app }
        ).get() as SplashViewModel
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
        val twoDaysAgo = System.currentTimeMillis() - 2 * 86_400_000L
        io {
            val settings = component.settingsRepository.get()
            component.settingsRepository.saveSettings(settings.copy(storeHistoryDays = 1, lastHistoryRemoval = twoDaysAgo))
            component.historyRepository.addHistory("Page", "https://page.example", "page.example", HistoryType.Default)
        }

        runSplash()

        io {
            assertEquals(0, component.historyRepository.getRecent().first())
            assertTrue(component.settingsRepository.get().lastHistoryRemoval > twoDaysAgo)
        }
        assertEquals(7, BrowserDataHolder.getInstance().cookies.size)
    }
}
