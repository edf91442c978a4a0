/*
 * Checks that data written through the repositories reaches the database file on disk and is read
 * back after a simulated process restart. Each test first calls restart so no database instance
 * from an earlier test stays open; the test then writes settings, a bookmark, history, a recent
 * item, a tab and a playlist, confirms the file exists, restarts again to close and drop the
 * cached database, and reads every row back. All reads and writes run inside io, because Room
 * refuses queries on the main thread.
 */
package com.tv.browser.open.data

import android.app.Application
import app.data.BookmarkRepository
import app.data.HistoryRepository
import app.data.IptvPlaylistDataSource
import app.data.RecentRepository
import app.data.SettingsRepository
import app.data.WebTabStateRepositoryImpl
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.RecentType
import com.tv.browser.open.common.model.WebTabState
import com.tv.browser.open.common.model.dto.RecentModel
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.database.AppDatabase
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings, bookmarks, history, recents, tabs and playlists are rows of the database file. */
@RunWith(RobolectricTestRunner::class)
class DataLastsTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Resetting before taking the application means the first repository call opens the
        // database anew rather than reusing a handle from another test.
        DataTestSupport.restart()
        app = RuntimeEnvironment.getApplication()
    }

    @Test
    fun theDatabaseFileHoldsTheDefaultSettingsAndTheRowsAcrossARestart() {
        val settings = SettingsRepository(app)
        io {
            // On a fresh file, get gives the default row; the assertions pin those defaults,
            // including -1 for storeHistoryDays.
            val defaults = settings.get()
            assertEquals("Bing", defaults.searchEngine)
            assertEquals(-1, defaults.storeHistoryDays)
            assertEquals("Desktop", defaults.userAgent)
            assertTrue(defaults.blockAds && defaults.enableWebRtc)
            // copy keeps every other field, so only darkMode and zoomLevel differ from the
            // defaults that are saved.
            settings.saveSettings(defaults.copy(darkMode = true, zoomLevel = 125))
            BookmarkRepository(app).saveBookmark("Site", "https://site.example", "site.example", null)
            HistoryRepository(app).addHistory("News", "https://news.example", "news.example", HistoryType.News)
            RecentRepository(app).saveRecent(RecentModel(1L, "Show", "https://show.example", null, null, RecentType.MoviesTv, null, "img", null, null, ""))
            WebTabStateRepositoryImpl(app).save(listOf(WebTabState(0, "https://tab.example", "Tab", null, null, 0, null, HistoryType.Default, false, null, "tab.example")))
            IptvPlaylistDataSource(app).savePlaylist("My TV", "http://tv.example/list.m3u", 12)
        }
        // Checking the file proves the rows went to disk and not to an in-memory database.
        assertTrue(app.getDatabasePath(AppDatabase.DATABASE_NAME).isFile)

        // Closing and clearing the singleton here makes the reads below reopen the file, so they
        // can only see what was written to it.
        DataTestSupport.restart()

        io {
            // The settings object made before the restart is reused here, so this read also
            // expects it to reach the reopened database.
            with(settings.loadSettings().first()) {
                assertTrue(darkMode)
                assertEquals(125, zoomLevel)
            }
            // single fails on zero or several rows, so each read also checks that exactly one row
            // was stored.
            assertEquals("https://site.example", BookmarkRepository(app).getAll().first().single().url)
            assertEquals(HistoryType.News, HistoryRepository(app).getAll().first().single().type)
            assertEquals("Show", RecentRepository(app).getLatest().first().single().title)
            assertEquals("Tab", WebTabStateRepositoryImpl(app).getTabs().single().title)
            with(IptvPlaylistDataSource(app).getAll().single()) {
                assertEquals("My TV", title)
                assertEquals("http://tv.example/list.m3u", url)
            }
        }
    }
}
