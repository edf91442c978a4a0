/*
 * Drives the main screen's Search page under Robolectric on a TV-sized landscape configuration,
 * with every test starting from reset data holders and empty tab lists. Tests reach the page
 * through MainFragment's child fragments, put tabs in place with TabManager.openTab, then wait
 * with looper helpers because grids diff off the main thread and a click only counts after time
 * has passed. Assertions read TabManager's lists and the BrowserActivity intent that a click
 * started, so each test checks both what the screen shows and the shared tab state behind it.
 */
package com.tv.browser.open.search

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.main2.MainComponent
import app.main2.MainFragment
import app.main2.TabManager
import app.main2.TabMode
import app.main2.TabsLoadListener
import app.search.SearchFragment
import app.tabs.ui.IncognitoTabsFragment
import app.tabs.ui.OpenTabsFragment
import com.tv.browser.open.R
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.SearchTrend
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.main.MainActivity
import injection.BrowserDataHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The main screen's Search page: the open-tabs and incognito-tabs pages, their trends, grids and tabs dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SearchPageTest {
    /**
     * Set only by start(); every helper that reads fragments or started intents needs start() to
     * have run first.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // The components below sit in static fields that outlive a single test, so nulling them
        // makes the next start() build fresh ones instead of reusing the previous test's.
        DataTestSupport.restart()
        MainComponent.instance = null
        SearchComponent.instance = null
        // TabManager keeps its lists across tests, so both the regular and the incognito lists are
        // emptied; otherwise tab order and counts in the assertions would include earlier tests'
        // tabs.
        TabManager.clearTabs()
        TabManager.clearIncognitoTabs()
        DataTestSupport.installProviders(RuntimeEnvironment.getApplication())
    }

    /**
     * Starts the main screen, whose first page is the Search page, and waits for the saved tabs:
     * their load (MainActivity, off the main thread) replaces the regular list when it comes back,
     * so a tab opened before it would go.
     */
    private fun start() {
        var tabsLoaded = false
        // The listener flips the flag when TabManager reports a load; it is added before the
        // activity is built, so a load that finishes during setup() is not missed.
        val listener = TabsLoadListener { tabsLoaded = true }
        TabManager.tabsListeners.add(listener)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main looper until the load has reported and the open-tabs page exists inside
        // the Search page; both are needed before a test may open tabs.
        DataTestSupport.runMainUntil { tabsLoaded && page<OpenTabsFragment>(searchPage()) != null }
        // Removed so later loads in the same test do not write to this local.
        TabManager.tabsListeners.remove(listener)
        settle()
    }

    /** Lets a second pass: lists are diffed and laid out, and a click counts again. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    /**
     * Found by the tag "MainFragment"; the cast throws if no such fragment is there, so call it
     * only after start().
     */
    private fun mainFragment() = activity.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment

    /**
     * first throws NoSuchElementException when no SearchFragment is among MainFragment's children.
     */
    private fun searchPage() = mainFragment().childFragmentManager.fragments.first { it is SearchFragment } as SearchFragment

    /**
     * Returns the first child of parent that is a T, or null; the reified T lets the is check test
     * the type at runtime.
     */
    private inline fun <reified T : Fragment> page(parent: Fragment) = parent.childFragmentManager.fragments.firstOrNull { it is T } as T?

    private fun openTabs() = page<OpenTabsFragment>(searchPage())!!

    private fun incognitoTabs() = page<IncognitoTabsFragment>(searchPage())!!

    /**
     * Collects every TextView's text under view in depth-first child order; other leaf views add
     * nothing, so a container without text views gives an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the R.id.link text of each row the RecyclerView has laid out, in on-screen order, so
     * only attached rows count, not every adapter item.
     */
    private fun gridLinks(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.link).text.toString() }

    /** Waits until the grid shows the links (its adapter diffs on a background thread, then lays out). */
    private fun awaitGrid(list: RecyclerView, links: List<String>) {
        DataTestSupport.runMainUntil {
            // Each pass advances 50 ms of looper time before comparing; an exact match is needed,
            // so extra or reordered rows keep it waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            gridLinks(list) == links
        }
    }

    /** Starts the main screen with two open tabs, "two" before "one" in the grid, and returns the grid. */
    private fun twoOpenTabs(): RecyclerView {
        start()
        // A newly opened tab goes to the front of the grid: opening "one" then "two" gives two,
        // one, as awaitGrid expects below.
        TabManager.openTab("https://one.example", isIncognito = false) { _, _ -> }
        TabManager.openTab("https://two.example", isIncognito = false) { _, _ -> }
        settle()
        val grid = openTabs().binding.recyclerView
        awaitGrid(grid, listOf("https://two.example", "https://one.example"))
        return grid
    }

    /** Picks a grid tab and presses one of the tabs dialog's buttons. */
    private fun pickInDialog(list: RecyclerView, position: Int, button: Int) {
        // position is a child index among laid-out rows, so it follows the grid order that
        // awaitGrid checked.
        list.getChildAt(position).performClick()
        // Idling lets the click's dialog show before getLatestDialog reads it; the cast fails if
        // no dialog was shown.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(button).performClick()
        settle()
    }

    /**
     * Takes the next intent started for a result off Robolectric's queue, so each call consumes
     * one click's intent; the assertion fails if it targets anything but BrowserActivity.
     */
    private fun browserIntent(): Intent = shadowOf(activity).nextStartedActivityForResult.intent.also {
        assertEquals(BrowserActivity::class.java.name, it.component?.className)
    }

    @Test
    fun trendsShowWhileNoTabIsOpenAndOneOpensItsSearch() {
        // Trends go into the shared holder before start(), so the page already has them when it
        // first draws.
        BrowserDataHolder.getInstance().searchTrends.addAll(listOf("weather", "news", "music").map {
            SearchTrend(it, "https://www.google.com/search?q=$it", "https://www.google.com/favicon.ico")
        })
        start()
        val binding = openTabs().binding

        assertEquals(View.VISIBLE, binding.containerRecommendations.visibility)
        // Three trends: the first two in the first row, the last in the second.
        assertEquals(listOf("weather", "news"), texts(binding.recommendation1))
        assertEquals(listOf("music"), texts(binding.recommendation2))

        // The first child of the second row is the third trend; clicking it opens its search URL
        // in the browser and also opens a tab for it.
        binding.recommendation2.getChildAt(0).performClick()

        assertEquals("https://www.google.com/search?q=music", browserIntent().getStringExtra("url"))
        assertEquals(listOf("https://www.google.com/search?q=music"), TabManager.tabs.map { it.url })
        // After settling, the tab that the click opened hides the trend rows.
        settle()
        assertEquals(View.GONE, binding.containerRecommendations.visibility)
    }

    @Test
    fun openingATabOfTheGridMovesItToTheFront() {
        val grid = twoOpenTabs()

        // Position 1 is "one", the older tab; opening it moves it ahead of "two" in
        // TabManager.tabs.
        pickInDialog(grid, 1, R.id.btnBookmarkOpen)

        val intent = browserIntent()
        assertEquals("https://one.example", intent.getStringExtra("url"))
        // The default is true, so the assertion also fails when the extra is missing.
        assertFalse(intent.getBooleanExtra("isIncognito", true))
        assertEquals(listOf("https://one.example", "https://two.example"), TabManager.tabs.map { it.url })
    }

    @Test
    fun deleteInTheDialogClosesTheTabAndTheLastOneBringsBackTheTrends() {
        start()
        TabManager.openTab("https://one.example", isIncognito = false) { _, _ -> }
        settle()
        val binding = openTabs().binding
        awaitGrid(binding.recyclerView, listOf("https://one.example"))

        // Deleting the only tab empties the list: the grid hides and the trend container shows
        // again.
        pickInDialog(binding.recyclerView, 0, R.id.btnBookmarkDelete)

        assertTrue(TabManager.tabs.isEmpty())
        assertEquals(View.GONE, binding.recyclerView.visibility)
        assertEquals(View.VISIBLE, binding.containerRecommendations.visibility)
    }

    /** A tab opened after another was deleted takes an id that no open tab has, so an update by id reaches it alone. */
    @Test
    fun aTabOpenedAfterADeletedOneHasAnIdOfItsOwn() {
        val grid = twoOpenTabs()

        // Position 1 is "one"; after the delete only "two" is left, and the new tab goes in front
        // of it.
        pickInDialog(grid, 1, R.id.btnBookmarkDelete)
        TabManager.openTab("https://three.example", isIncognito = false) { _, _ -> }

        assertEquals(listOf("https://three.example", "https://two.example"), TabManager.tabs.map { it.url })
        // toSet collapses duplicates, so a size of 2 for two tabs proves their ids differ.
        assertEquals(2, TabManager.tabs.map { it.id }.toSet().size)
    }

    @Test
    fun theIncognitoPageListsIncognitoTabsOpensThemAndCloseAllEmptiesOnlyThatList() {
        start()
        // One tab in each list, so close-all on the incognito page can be checked to leave the
        // regular tab alone.
        TabManager.openTab("https://open.example", isIncognito = false) { _, _ -> }
        TabManager.openTab("https://private.example", isIncognito = true) { _, _ -> }
        settle()
        val search = searchPage().binding

        // The incognito button turns the Search page's pager to its second page and switches the
        // main fragment's tab mode.
        search.btnIncognitoTabs.performClick()
        settle()
        assertEquals(1, search.viewPager.currentItem)
        assertEquals(TabMode.Incognito, mainFragment().settingsViewModel.tabMode)
        val grid = incognitoTabs().binding.recyclerView
        awaitGrid(grid, listOf("https://private.example"))

        pickInDialog(grid, 0, R.id.btnBookmarkOpen)
        // The default here is false, so the assertion passes only when the extra is present and
        // true.
        assertTrue(browserIntent().getBooleanExtra("isIncognito", false))

        // The delete-all button, with the incognito page showing, empties only
        // TabManager.incognitoTabs, and that page then shows its empty state.
        search.btnDeleteAll.performClick()
        settle()
        assertTrue(TabManager.incognitoTabs.isEmpty())
        assertEquals(listOf("https://open.example"), TabManager.tabs.map { it.url })
        assertEquals(View.VISIBLE, incognitoTabs().binding.containerIncognitoEmpty.visibility)
    }
}
