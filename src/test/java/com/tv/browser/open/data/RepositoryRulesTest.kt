/*
 * Exercises the repositories, and the history DAO's paging source, against a fresh Room database,
 * which restart ensures before each test. Each test writes through a repository, then reads the
 * current state either directly or by taking the first value of a flow, all inside io. Together
 * the tests pin list limits and order, paging keys, the split of downloads by row id and by
 * download id, replacement of bookmarks and tabs, the table that each recent type goes to and host
 * matching of controlled sites.
 */
package com.tv.browser.open.data

import android.app.Application
import androidx.paging.PagingSource
import app.data.BookmarkRepository
import app.data.ControlledSiteRepository
import app.data.DownloadRepository
import app.data.HistoryRepository
import app.data.RecentRepository
import app.data.WebTabStateRepositoryImpl
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.RecentType
import com.tv.browser.open.common.model.WebTabState
import com.tv.browser.open.common.model.dto.RecentModel
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.database.AppDatabase
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The queries and rules of the DAOs and repositories that the screens rest on. */
@RunWith(RobolectricTestRunner::class)
class RepositoryRulesTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        DataTestSupport.restart()
        app = RuntimeEnvironment.getApplication()
    }

    @Test
    fun historyListsTheTenNewestCountsAllAndPagesByOffset() = io {
        val history = HistoryRepository(app)
        (1..12).forEach { history.addHistory("Page $it", "https://p$it.example", "p$it.example", HistoryType.Anime) }
        // getAll caps the list at ten rows with the newest first, while getRecent below counts all
        // twelve rows.
        val latest = history.getAll().first()
        assertEquals(10, latest.size)
        assertEquals("Page 12", latest.first().title)
        assertEquals(HistoryType.Anime, latest.first().type)
        assertEquals(12, history.getRecent().first())

        // The paging source is keyed by row offset into the newest-first order.
        val source = AppDatabase.getInstance(app).historyDao.pagedHistory()
        // A refresh with a null key and a load size of 5 starts at offset 0: it gives Page 12 to
        // Page 8, nextKey 5 for the next offset, and itemsAfter 12 - 5 = 7.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 5, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("Page 12", "Page 11", "Page 10", "Page 9", "Page 8"), first.data.map { it.title })
        assertEquals(5, first.nextKey)
        assertEquals(7, first.itemsAfter)
        // An append at key 10 asks for offsets 10 to 14, but only two rows remain (Page 2 and Page
        // 1), so nextKey is null to end the paging.
        val last = source.load(PagingSource.LoadParams.Append(10, 5, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("Page 2", "Page 1"), last.data.map { it.title })
        assertNull(last.nextKey)

        // Deleting the newest row leaves a count of 11; clearHistory then removes the rest.
        history.deleteHistory(latest.first())
        assertEquals(11, history.getRecent().first())
        history.clearHistory()
        assertEquals(0, history.getRecent().first())
    }

    @Test
    fun downloadsProgressIsKeptByRowAndCompletionByDownloadId() = io {
        val downloads = DownloadRepository(app)
        downloads.saveRecord(41L, "https://files.example/a.zip", null, "application/zip", 100L)
        downloads.saveRecord(42L, "https://files.example/b.pdf", null, "application/pdf", 200L)
        // Each record has its own row id apart from its download id; saveProgress takes the row
        // id, while updatePosition takes the download id.
        val a = downloads.getAllProgress().single { it.downloadId == 41L }
        downloads.saveProgress(a.id, 50L, false)
        // Updating download 42 to position 210 is expected to mark it completed, with both its
        // file size and its received size set to 210.
        downloads.updatePosition(42L, 210L)
        // Only unfinished downloads are listed; the flow lists them all.
        with(downloads.getAllProgress().single()) {
            assertEquals(41L, downloadId)
            assertEquals(50L, receivedSize)
        }
        // The flow still lists completed downloads, so download 42 is found here and not in
        // getAllProgress.
        with(downloads.getProgress().first().single { it.downloadId == 42L }) {
            assertTrue(isCompleted)
            assertEquals(210L, fileSize)
            assertEquals(210L, receivedSize)
        }
        // removeProgress takes the row id, leaving only the completed download in the flow.
        downloads.removeProgress(a.id)
        assertEquals(1, downloads.getProgress().first().size)
    }

    @Test
    fun bookmarksAreFoundByUrlUpdatedAndDeleted() = io {
        val bookmarks = BookmarkRepository(app)
        bookmarks.saveBookmark("Site", "https://site.example", "site.example", null)
        bookmarks.saveBookmark("Other", "https://other.example", "other.example", null)
        assertNull(bookmarks.findByUrl("https://none.example"))
        val site = bookmarks.findByUrl("https://site.example")!!
        // The copy keeps the original id, so the insert replaces that row instead of adding a
        // third bookmark, as the two titles below confirm.
        bookmarks.insertBookmark(site.copy(title = "Renamed"))
        assertEquals("Renamed", bookmarks.findByUrl("https://site.example")!!.title)
        assertEquals(listOf("Other", "Renamed"), bookmarks.getAll().first().map { it.title })
        bookmarks.deleteBookmark(site.id)
        assertEquals(listOf("Other"), bookmarks.getAll().first().map { it.title })
        bookmarks.clearAll()
        assertTrue(bookmarks.getAll().first().isEmpty())
    }

    @Test
    fun recentItemsGoToTheTableOfTheirType() = io {
        val recent = RecentRepository(app)
        // Every item shares id 1; they still coexist because each type goes to its own table, and
        // the reads below each find only their own item.
        fun item(type: RecentType, title: String) =
            RecentModel(1L, title, "https://$title.example", null, null, type, null, "img", "today", "5", "")
        recent.saveRecent(item(RecentType.History, "page"))
        recent.saveRecent(item(RecentType.Anime, "anime"))
        recent.saveRecent(item(RecentType.MoviesTv, "movie"))
        recent.saveRecent(item(RecentType.Games, "game"))
        // getLimited returns History items only, getAll returns Anime only, and getLatest returns
        // MoviesTv only; the Games item shows up in none of them.
        assertEquals(listOf("page"), recent.getLimited(8).first().map { it.title })
        val anime = recent.getAll().first().single()
        assertEquals(RecentType.Anime, anime.type)
        assertEquals("5", anime.episodeNumber)
        assertEquals(listOf("movie"), recent.getLatest().first().map { it.title })

        // Deleting the anime item leaves the movie list untouched, and clearRecent then empties
        // all of them.
        recent.deleteRecent(anime)
        assertTrue(recent.getAll().first().isEmpty())
        assertEquals(1, recent.getLatest().first().size)
        recent.clearRecent()
        assertTrue(recent.getLatest().first().isEmpty() && recent.getLimited(8).first().isEmpty())
    }

    @Test
    fun savedTabsReplaceTheStoredOnesInPositionOrder() = io {
        val tabs = WebTabStateRepositoryImpl(app)
        fun tab(title: String, position: Int) =
            WebTabState(0, "https://$title.example", title, null, null, position, null, HistoryType.Default, false, null, "")
        tabs.save(listOf(tab("a", 0), tab("b", 1)))
        // The second save replaces all stored tabs ("a" and "b" are gone), and getTabs returns
        // them sorted by position, whatever the order of the saved list.
        tabs.save(listOf(tab("second", 1), tab("first", 0)))
        assertEquals(listOf("first", "second"), tabs.getTabs().map { it.title })
        tabs.clearTabs()
        assertTrue(tabs.getTabs().isEmpty())
    }

    @Test
    fun controlledSitesMatchByHostWithoutWww() = io {
        val sites = ControlledSiteRepository(app)
        sites.putString("www.kids.example", null)
        val all = sites.getAll()
        assertTrue(sites.containsKey("https://kids.example/games"))
        assertFalse(sites.containsKey("https://other.example"))
        // Removing by the id from getAll empties both the list and the state flow, and the URL no
        // longer matches.
        sites.remove(all.single().id)
        assertTrue(sites.getState().first().isEmpty())
        assertFalse(sites.containsKey("https://kids.example/games"))
    }
}
