/*
 * Robolectric tests of the main screen's Recent page, reached as pager page 7. They seed rows of
 * three RecentType values and check the history, movies and anime lists, their headers, the
 * placeholder and the stored rows. tables() reads three repository queries, so a delete can be
 * checked against each query separately. History cards open a dialog with Open and Delete, while a
 * movie card starts the browser directly. Each test clears the static holders first, through
 * RecentBookmarksSupport.restart.
 */
package com.tv.browser.open.recentbook

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tv.browser.open.R
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.RecentItem
import com.tv.browser.open.common.model.RecentType
import com.tv.browser.open.common.model.dto.RecentModel
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.data.DataTestSupport.runMainUntil
import com.tv.browser.open.main.MainActivity
import com.tv.browser.open.recentbook.RecentBookmarksSupport.component
import com.tv.browser.open.recentbook.RecentBookmarksSupport.latestDialog
import com.tv.browser.open.recentbook.RecentBookmarksSupport.nextStarted
import com.tv.browser.open.recentbook.RecentBookmarksSupport.page
import com.tv.browser.open.recentbook.RecentBookmarksSupport.settle
import com.tv.browser.open.recentbook.RecentBookmarksSupport.startOnPage
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recent.RecentFragment
import recent2.RecentAdapter

/** The Recent page of the main screen: its rows, the placeholder, opening an item, deleting one and all. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class RecentPageTest {
    private lateinit var activity: MainActivity
    /**
     * Looked up on every read; page() needs exactly one RecentFragment among the child fragments.
     */
    private val fragment get() = page<RecentFragment>(activity)

    @Before
    fun setUp() = RecentBookmarksSupport.restart()

    private fun save(type: RecentType, title: String) = io {
        component.recentRepository.saveRecent(
            // The anime feed's dates, as the anime rows store them.
            RecentModel(System.currentTimeMillis(), title, "https://$title.example/", null, null, type, null, null,
                "Mon, 01 Jan 2024 10:00:00 GMT", "1", "")
        )
    }

    /**
     * Titles in the order the row's adapter currently shows them, after its diff has run.
     */
    private fun titles(row: RecyclerView) = (row.adapter as RecentAdapter).currentList.map { it.title }

    private fun card(row: RecyclerView, title: String): View {
        // An absent title gives -1, and the !! below then fails the test.
        val position = (row.adapter as RecentAdapter).currentList.indexOfFirst { it.title == title }
        return row.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The order of the three queries (getLimited(100), getLatest, getAll) is the order the
     * assertions at the end of both tests compare against.
     */
    private fun tables(): List<List<RecentItem>> = io {
        listOf(component.recentRepository.getLimited(100).first(), component.recentRepository.getLatest().first(),
            component.recentRepository.getAll().first())
    }

    @Test
    fun pageShowsTheNewestEightPagesAndItsRowsOrElseThePlaceholderUntilDeleteAll() {
        // Nothing has been saved yet, so the page starts on the placeholder.
        activity = startOnPage(7).get()
        val binding = fragment.binding
        runMainUntil { binding.containerEmpty.visibility == View.VISIBLE }
        // While the placeholder shows, the history header stays hidden.
        assertEquals(View.GONE, binding.headerHistory.visibility)

        (1..9).forEach { save(RecentType.History, "h$it") }
        save(RecentType.MoviesTv, "movie")
        save(RecentType.Anime, "anime")
        // Nine history rows were saved, but the wait is for eight, because the history list holds
        // only eight.
        runMainUntil { titles(binding.recyclerViewHistory).size == 8 && titles(binding.recyclerViewAnime).size == 1 }
        // Newest first, and the oldest is dropped: 9 down to 2 is eight titles, so "h1" is
        // missing.
        assertEquals((9 downTo 2).map { "h$it" }, titles(binding.recyclerViewHistory))
        assertEquals(listOf("movie"), titles(binding.recyclerViewMovies))
        // Visibilities of the three headers and then the placeholder, in that order.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(binding.headerHistory, binding.headerMovies, binding.headerAnime, binding.containerEmpty).map { it.visibility })

        // Delete all asks nothing: every recent table is cleared and the placeholder comes back.
        binding.btnDeleteAll.performClick()
        runMainUntil { binding.containerEmpty.visibility == View.VISIBLE }
        // Each of the three queries must come back empty, not just the shown lists.
        assertEquals(listOf(emptyList<RecentItem>(), emptyList(), emptyList()), tables())
        // With its rows gone, the movies list is hidden as well.
        assertEquals(View.GONE, binding.recyclerViewMovies.visibility)
    }

    @Test
    fun aPageAsksOpenOrDeleteWhileAMovieOpensAtOnce() {
        // Saved before the start, so the first load of the page must show these rows.
        save(RecentType.History, "one")
        save(RecentType.History, "two")
        save(RecentType.MoviesTv, "movie")
        activity = startOnPage(7).get()
        val binding = fragment.binding
        runMainUntil { titles(binding.recyclerViewHistory) == listOf("two", "one") && titles(binding.recyclerViewMovies).size == 1 }

        // Delete removes the page's row from the history table only: the movie's row has the same id.
        card(binding.recyclerViewHistory, "one").performClick()
        // The Delete button of the dialog the history card opened.
        latestDialog().findViewById<View>(R.id.btnBookmarkDelete).performClick()
        runMainUntil { titles(binding.recyclerViewHistory) == listOf("two") }
        // After the delete, the three queries give ["two"], ["movie"] and an empty list, in the
        // order tables() reads them.
        assertEquals(listOf(listOf("two"), listOf("movie"), emptyList()), tables().map { rows -> rows.map { it.title } })

        // Lets time pass so the next card click is handled.
        settle()
        card(binding.recyclerViewHistory, "two").performClick()
        latestDialog().findViewById<View>(R.id.btnBookmarkOpen).performClick()
        val page = nextStarted(activity)!!
        assertEquals(BrowserActivity::class.java.name, page.component!!.className)
        assertEquals("https://two.example/", page.getStringExtra("url"))

        settle()
        // No dialog is read here: clicking the movie card starts the browser directly.
        card(binding.recyclerViewMovies, "movie").performClick()
        val movie = nextStarted(activity)!!
        assertEquals("https://movie.example/", movie.getStringExtra("url"))
        // The movie's intent also carries the MovieTv history type.
        assertEquals(HistoryType.MovieTv, movie.getSerializableExtra("historyType"))
        // nextStarted consumes each intent, so null shows the movie click started exactly one
        // activity.
        assertNull(nextStarted(activity))
    }
}
