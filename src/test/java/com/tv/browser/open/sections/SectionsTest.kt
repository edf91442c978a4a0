/*
 * Opens each content page of the main screen in turn against a local feed server and checks its
 * rows, the intent a card click starts and the recent rows saved afterwards. Each test gets a
 * fresh server and MainActivity from SectionsTestSupport, and tearDown closes both, so tests share
 * neither feeds nor running pages. Pages are reached by focusing a rail index, lists are awaited
 * until enough rows are laid out, and repository reads run through io, taking each flow's first
 * value. The last test feeds a browser result back to the activity and checks TabManager and the
 * main pager.
 */
package com.tv.browser.open.sections

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.anime.AnimeFragment
import app.component.ComponentProvider
import app.home.MoviesFragment
import app.home2.PopularFragment
import app.home3.HomeFragment
import app.main2.MainFragment
import app.main2.MainSection
import app.main2.TabManager
import app.binding.MainBinding
import app.news.NewsFragment
import binding.HomeBinding
import app.binding.FragmentNewsBinding
import app.binding.FragmentPopularBinding
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.data.DataTestSupport.runMainUntil
import com.tv.browser.open.main.MainActivity
import com.tv.browser.open.sections.SectionsTestSupport.awaitItems
import com.tv.browser.open.sections.SectionsTestSupport.click
import com.tv.browser.open.sections.SectionsTestSupport.openPage
import com.tv.browser.open.sections.SectionsTestSupport.texts
import feeds.FeedServer
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The content pages of the main screen: each shows its items, and a card opens the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SectionsTest {
    /**
     * Set per test in setUp; the server listens on a port chosen when it starts.
     */
    private lateinit var server: FeedServer
    private lateinit var main: ActivityController<MainActivity>
    /**
     * A getter rather than a stored value, so it always reads the controller that setUp made.
     */
    private val activity get() = main.get()
    /**
     * Casts the application to ComponentProvider to reach its repositories; the cast fails if the
     * app does not implement it.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as ComponentProvider).component

    @Before
    fun setUp() {
        // The server comes first: starting it resets the data and sets the feed host and remote
        // data that the activity's pages read when they are created.
        server = SectionsTestSupport.startFeedServer()
        // The activity is built after the server, so its pages fetch from this test's server.
        main = SectionsTestSupport.mainActivity()
    }

    @After
    fun tearDown() = SectionsTestSupport.finish(main, server)

    /** The browser intent that the last click started. */
    private fun browserIntent(): Intent {
        // Consumes the next intent started for a result, so a test that clicks twice calls this
        // once per click.
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        return intent
    }

    @Test
    fun homeShowsItsRowsHidesTheEmptyOnesAndOpensACard() {
        // Rail index 1; openPage returns once the HomeFragment is resumed.
        val page = openPage<HomeFragment>(activity, 1)
        val binding = page.binding as HomeBinding
        // awaitItems returns the list it waited on, so the item counts below are read straight
        // from its adapter.
        awaitItems(binding.recyclerViewNews, 2)
        // Movies & TV: the first category of moviesTv.json; Anime: the feed's two episodes.
        assertEquals(3, awaitItems(binding.recyclerViewMoviesTv, 3).adapter!!.itemCount)
        assertEquals(2, awaitItems(binding.recyclerViewAnime, 2).adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.headerNews.visibility)
        // containsAll is used because the item shows more texts than these two.
        assertTrue(texts(binding.recyclerViewNews.getChildAt(0)).containsAll(listOf("World story 1", "01 Mar 2024")))
        // No bookmarks and no recent pages yet: those rows and their headers stay hidden.
        listOf(binding.headerBookmark, binding.recyclerViewBookmark, binding.headerRecent, binding.recyclerViewRecent)
            .forEach { assertEquals(View.GONE, it.visibility) }

        // Position 1 is the feed's second episode.
        click(binding.recyclerViewAnime, 1)
        with(browserIntent()) {
            assertEquals("https://www.crunchyroll.com/watch/quiet-forest-12", getStringExtra("url"))
            assertEquals(HistoryType.Anime, getSerializableExtra("historyType"))
        }
        // Opening an anime saves it as a recent anime row.
        runMainUntil { io { component.recentRepository.getAll().first() }.isNotEmpty() }
        assertEquals(listOf("Quiet Forest - Episode 12"), io { component.recentRepository.getAll().first() }.map { it.title })

        // A bookmark saved elsewhere shows up in its row.
        io { component.bookmarkRepository.saveBookmark("Wiki", "https://www.wikipedia.org", "", null) }
        awaitItems(binding.recyclerViewBookmark, 1)
        assertEquals(View.VISIBLE, binding.headerBookmark.visibility)
    }

    @Test
    fun newsShowsEachCategoryFromItsFeedAndHidesTheFailedOne() {
        // Rail index 3.
        val page = openPage<NewsFragment>(activity, 3)
        val binding = page.binding as FragmentNewsBinding
        // The rows load one after another; Health is the last.
        val rows = mapOf(binding.recyclerViewWorldNews to "World", binding.recyclerViewBusinessNews to "Business",
            binding.recyclerViewEntertainmentNews to "Entertainment", binding.recyclerViewTechnologyNews to "Technology",
            binding.recyclerViewSportNews to "Sport", binding.recyclerViewHealthNews to "Health")
        awaitItems(binding.recyclerViewHealthNews, 2)
        rows.forEach { (list, name) ->
            assertEquals(View.VISIBLE, list.visibility)
            // Each row's first item shows its category's story title, the date and an empty third
            // text; awaitItems still waits per row in case a row is laid out later.
            assertEquals(listOf("$name story 1", "01 Mar 2024", ""), texts(awaitItems(list, 2).getChildAt(0)))
        }
        // The science feed fails: its row and header stay hidden.
        assertEquals(View.GONE, binding.headerScienceNews.visibility)
        // The science feed answers 404, so both its header and its list stay GONE.
        assertEquals(View.GONE, binding.recyclerViewScienceNews.visibility)

        // Position 1 in the Sport row is its second story.
        click(binding.recyclerViewSportNews, 1)
        with(browserIntent()) {
            assertEquals("https://news.example/sports/2", getStringExtra("url"))
            assertEquals(HistoryType.News, getSerializableExtra("historyType"))
        }
    }

    @Test
    fun popularShowsTheSitesUnderTheirCategoriesAndOpensOne() {
        // Rail index 2; 12 items are the three category headers plus their nine sites.
        val page = openPage<PopularFragment>(activity, 2)
        val list = awaitItems((page.binding as FragmentPopularBinding).recyclerView, 12)
        // popular.json: three categories of three sites, each category under its header.
        assertEquals(listOf("Video"), texts(list.getChildAt(0)))
        // Item 0 is the first header, so item 1 is the first site under it.
        click(list, 1)
        assertEquals("https://www.youtube.com", browserIntent().getStringExtra("url"))
    }

    @Test
    fun moviesShowsTheSitesAndOpeningOneSavesARecentRow() {
        // Rail index 4; item 0 is the Movies header and item 1 a site showing its name and URL.
        val page = openPage<MoviesFragment>(activity, 4)
        val list = awaitItems(page.binding.recyclerView, 8)
        assertEquals(listOf("Movies"), texts(list.getChildAt(0)))
        assertEquals(listOf("IMDb", "https://www.imdb.com"), texts(list.getChildAt(1)))
        click(list, 1)
        with(browserIntent()) {
            assertEquals("https://www.imdb.com", getStringExtra("url"))
            assertEquals(HistoryType.MovieTv, getSerializableExtra("historyType"))
        }
        // Waits until getLatest's first emission holds a row; single() then fails if more than one
        // recent row was saved.
        runMainUntil { io { component.recentRepository.getLatest().first() }.isNotEmpty() }
        assertEquals("IMDb", io { component.recentRepository.getLatest().first() }.single().title)
    }

    @Test
    fun animeShowsTheEpisodesAndOpeningOneSavesARecentRow() {
        // Rail index 5.
        val page = openPage<AnimeFragment>(activity, 5)
        val list = awaitItems(page.binding.recyclerView, 2)
        // The first episode shows its title, its episode and a bullet-prefixed date.
        assertEquals(listOf("Star Harbor - Episode 7", "Episode 7", "\u2022 05 Mar 2024"), texts(list.getChildAt(0)))
        click(list, 0)
        with(browserIntent()) {
            assertEquals("https://www.crunchyroll.com/watch/star-harbor-7", getStringExtra("url"))
            assertEquals(HistoryType.Anime, getSerializableExtra("historyType"))
        }
        // The recent row is written in the background, so the looper runs until getAll's first
        // emission is non-empty.
        runMainUntil { io { component.recentRepository.getAll().first() }.isNotEmpty() }
        assertEquals("Star Harbor - Episode 7", io { component.recentRepository.getAll().first() }.single().title)
    }

    @Test
    fun theBrowsersResultClosesItsTabOrShowsTheSectionItNames() {
        val page = openPage<HomeFragment>(activity, 1)
        val list = awaitItems((page.binding as HomeBinding).recyclerViewAnime, 2)
        click(list, 1)
        // The click opened a tab for the episode; the next line checks that the first tab is that
        // one.
        val tab = TabManager.tabs.first()
        assertEquals("https://www.crunchyroll.com/watch/quiet-forest-12", tab.url)

        // The browser closed its tab: the tab leaves the list.
        shadowOf(activity).receiveResult(browserIntent(), Activity.RESULT_OK, Intent().putExtra("webTabState", tab))
        // Idling lets the activity handle the result before the tab list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(TabManager.tabs.contains(tab))

        // The browser asked for the Search section: the main screen shows Search.
        click(list, 0)
        // The second result carries a section extra along with the tab, so the activity switches
        // the main screen to that section.
        shadowOf(activity).receiveResult(browserIntent(), Activity.RESULT_OK,
            Intent().putExtra("section", MainSection.Search).putExtra("webTabState", TabManager.tabs.first()))
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment
        // Page 0 of the main pager is Search.
        assertEquals(0, (main.binding as MainBinding).mainViewPager.currentItem)
    }
}
