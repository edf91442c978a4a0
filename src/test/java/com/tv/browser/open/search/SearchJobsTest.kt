/*
 * Robolectric tests open SearchActivity with the intent the toolbar sends and follow each query to
 * the BrowserActivity intent started for a result. They check the url extra, the incognito flag
 * and the TabManager tab lists. setUp resets the data, installs providers, starts the stub feed
 * server that answers suggestions, and clears the search component and both tab lists. tearDown
 * stops the server if it is still running. The helpers first wait on the view model's LiveData and
 * then on the adapter's list, because the list updates only after its diff.
 */
package com.tv.browser.open.search

import android.app.Application
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base2.b
import app.component.ComponentProvider
import app.main2.TabManager
import app.search.SearchViewModel
import app.source.FeedHost
import com.tv.browser.open.R
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.data.DataTestSupport.runMainUntil
import di2.AppComponent
import feeds.FeedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.tv.browser.open.browse.BrowserTestSupport
import com.tv.browser.open.dev.SizedWebViewShadow
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.flow.first

/** The search screen's jobs, from the toolbar's intent, against the stub suggest feed. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private lateinit var app: Application
    private lateinit var component: AppComponent
    /**
     * Nullable, so a test can stop the server itself and leave nothing for tearDown.
     */
    private var server: FeedServer? = null

    @Before
    fun setUp() {
        // Reset first, so the app component read below belongs to the fresh data.
        DataTestSupport.restart()
        app = RuntimeEnvironment.getApplication()
        DataTestSupport.installProviders(app)
        server = DataTestSupport.startFeedServer()
        component = (app as ComponentProvider).component
        // Cleared so the search screen does not reuse a component built in an earlier test.
        SearchComponent.instance = null
        // Tab assertions count entries, so both lists must start empty.
        TabManager.clearTabs()
        TabManager.clearIncognitoTabs()
    }

    @After
    fun tearDown() {
        server?.let { DataTestSupport.stopFeedServer(it) }
    }

    /** Opens the search screen as the toolbar does and waits for the saved engine. */
    private fun open(incognito: Boolean = false): SearchActivity {
        val intent = Intent(app, SearchActivity::class.java).putExtra("incognitoSearch", incognito)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // Waits until both the settings and the history have loaded, so a search made afterwards
        // uses the saved engine.
        runMainUntil { viewModel(activity).settingsLiveData.value != null && viewModel(activity).historyLiveData.value != null }
        return activity
    }

    /**
     * A ViewModelProvider over the activity returns the view model already stored for it, not a
     * new one.
     */
    private fun viewModel(activity: SearchActivity) =
        ViewModelProvider(activity, activity.viewModelFactory)[SearchViewModel::class.java]

    /** Types text as the field's watcher sees it and waits for the suggest feed's answer. */
    private fun type(activity: SearchActivity, text: String): List<String> {
        val suggestions = viewModel(activity).suggestionsLiveData
        // Reset to null so the wait below sees the answer to this text, not the previous one.
        suggestions.value = null
        activity.b.searchText.setText(text)
        runMainUntil { suggestions.value != null }
        // The list shows them once its adapter's diff has run.
        runMainUntil { titles(activity.b.suggestionsRecyclerView) == suggestions.value!!.map { it.title } }
        return titles(activity.b.suggestionsRecyclerView)
    }

    /**
     * Suggestion and History rows give their titles; any other item gives its toString().
     */
    private fun titles(list: RecyclerView): List<String> =
        (list.adapter as ListAdapter<*, *>).currentList.map {
            when (it) {
                is com.tv.browser.open.common.model.Suggestion -> it.title
                is com.tv.browser.open.common.model.History -> it.title
                else -> it.toString()
            }
        }

    private fun clickRow(list: RecyclerView, position: Int) {
        // The list is measured and laid out at 960 by at most 540 pixels, so holders exist; the !!
        // fails the test if the position was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 960, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The browser the search screen started, for its result. */
    private fun browserIntent(activity: SearchActivity): Intent? =
        shadowOf(activity).nextStartedActivityForResult?.intent?.also {
            // Fails the test if the started intent targets anything but BrowserActivity. The
            // shadow hands each started intent out once, so each call consumes one.
            assertEquals(BrowserActivity::class.java.name, it.component?.className)
        }

    @Test
    fun typedPrefixesGiveTheirSuggestionsAndAChosenOneIsSearchedOnTheEngine() {
        val activity = open()

        // The stub feed answers "we" with these four suggestions.
        assertEquals(listOf("weather", "weather today", "weather tomorrow", "web browser"), type(activity, "we"))
        assertEquals(View.VISIBLE, activity.b.suggestionsRecyclerView.visibility)
        assertEquals(listOf("news", "netflix"), type(activity, "ne"))

        // Position 1 of ["news", "netflix"] is "netflix".
        clickRow(activity.b.suggestionsRecyclerView, 1)

        val intent = browserIntent(activity)!!
        assertEquals("https://www.bing.com/search?q=netflix", intent.getStringExtra("url"))
        // The search also adds exactly one tab with the same URL to the normal list.
        assertEquals(listOf("https://www.bing.com/search?q=netflix"), TabManager.tabs.map { it.url })
        // The default passed is true, so the assertion only holds if the intent carries false.
        assertFalse(intent.getBooleanExtra("isIncognito", true))
    }

    @Test
    fun theSearchKeyAndEnterOpenATypedUrlAsItIsAndSearchOtherTextOnce() {
        val activity = open()
        val field = activity.b.searchText

        field.setText("example.com/page")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // URL-like text is opened as typed, without the engine.
        assertEquals("example.com/page", browserIntent(activity)!!.getStringExtra("url"))

        // The remote's Enter (its down and its up) is one search: one tab, one browser.
        field.setText("tv shows")
        // Both the down and the up of Enter are dispatched, and the single intent read next is the
        // one search they make.
        for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_ENTER))
        // The space in the query is encoded as '+'.
        assertEquals("https://www.bing.com/search?q=tv+shows", browserIntent(activity)!!.getStringExtra("url"))

        // Blank text opens nothing; another IME action doesn't search.
        field.setText("   ")
        // search() returns false for text that is only spaces.
        assertFalse(activity.search())
        field.setText("cats")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Nothing was started by either the blank text or IME_ACTION_DONE.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // Two tabs: the typed URL and "tv shows", from the two searches that did run.
        assertEquals(2, TabManager.tabs.size)
    }

    @Test
    fun theEngineSavedInSettingsBuildsTheUrlAndShowsItsLogo() {
        // The engine is saved before opening, so the wait in open() covers it being loaded.
        io { component.settingsRepository.saveSettings(component.settingsRepository.get().copy(searchEngine = "Google")) }
        val activity = open()

        // createdFromResId names the drawable resource the logo was made from.
        assertEquals(R.drawable.ic_search_engine_google, shadowOf(activity.b.imgSearchEngine.drawable).createdFromResId)
        activity.b.searchText.setText("cats")
        assertTrue(activity.search())
        assertEquals("https://www.google.com/search?q=cats", browserIntent(activity)!!.getStringExtra("url"))
    }

    @Test
    fun anUnknownSavedEngineFallsBackToBing() {
        // An engine name the screen does not know.
        io { component.settingsRepository.saveSettings(component.settingsRepository.get().copy(searchEngine = "Nowhere")) }
        val activity = open()

        assertEquals(R.drawable.ic_search_engine_bing, shadowOf(activity.b.imgSearchEngine.drawable).createdFromResId)
        activity.b.searchText.setText("cats")
        activity.search()
        assertEquals("https://www.bing.com/search?q=cats", browserIntent(activity)!!.getStringExtra("url"))
    }

    @Test
    fun recentlyViewedShowsTheLatestHistoryAndOpensIt() {
        io {
            // Added in this order, so "New page" is the latest and listed first.
            component.historyRepository.addHistory("Old page", "https://old.example", "old.example", HistoryType.Default)
            component.historyRepository.addHistory("New page", "https://new.example", "new.example", HistoryType.Default)
        }
        val activity = open()
        val list = activity.b.recentlyViewedRecyclerView
        runMainUntil { titles(list).size == 2 }

        assertEquals(listOf("New page", "Old page"), titles(list))
        assertEquals(View.VISIBLE, list.visibility)
        // Position 1 is "Old page".
        clickRow(list, 1)
        assertEquals("https://old.example", browserIntent(activity)!!.getStringExtra("url"))
    }

    /**
     * This test also builds BrowserActivity, so it runs with the WebView shadow, TV qualifiers and
     * native graphics.
     */
    @Test
    @Config(shadows = [SizedWebViewShadow::class], qualifiers = "w960dp-h540dp-land-television-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun incognitoSearchOpensItsTabInTheIncognitoListAndItsPageKeepsNoHistory() {
        // With no suggestions for an empty query, the incognito hint shows.
        val activity = open(incognito = true)
        // With no suggestions (an empty query has none), the incognito hint shows.
        assertEquals(emptyList<String>(), type(activity, ""))
        assertEquals(View.VISIBLE, activity.b.containerIncognito.visibility)

        activity.b.searchText.setText("cats")
        activity.search()

        val intent = browserIntent(activity)!!
        assertTrue(intent.getBooleanExtra("isIncognito", false))
        assertEquals(listOf("https://www.bing.com/search?q=cats"), TabManager.incognitoTabs.map { it.url })
        // An incognito search adds nothing to the normal tab list.
        assertTrue(TabManager.tabs.isEmpty())

        // The browser loads the page as the search opened it; an incognito page leaves no history row.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup()
        // Finishes the page load in the WebView with the title "Cats".
        BrowserTestSupport.completeLoad(browser.get().webView!!, "Cats")
        // The loaded title reaching the incognito tab shows the browser handled the load.
        runMainUntil { TabManager.incognitoTabs.first().title == "Cats" }
        // Two seconds of main-thread time pass, so work posted with a delay has run before the
        // history table is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(emptyList<Any>(), io { component.historyRepository.getAll().first() })
        // The browser activity is taken through its end of life before the test ends.
        browser.pause().stop().destroy()
    }

    @Test
    fun aFailingSuggestFeedClearsTheSuggestions() {
        val activity = open()
        // The stub answers "we" with four suggestions.
        assertEquals(4, type(activity, "we").size)

        DataTestSupport.stopFeedServer(server!!)
        // Cleared so tearDown does not stop the server a second time.
        server = null
        // The feed host property is pointed away from the stopped stub, so the next request is
        // expected to fail.
        System.setProperty(FeedHost.PROPERTY, "http://127.0.0.1:9")

        // "wea" is a new prefix, so it needs a fresh request, and the answer must be an empty
        // list.
        assertEquals(emptyList<String>(), type(activity, "wea"))
        assertEquals(View.GONE, activity.b.suggestionsRecyclerView.visibility)
        // Removes the property so the default feed host applies again.
        System.clearProperty(FeedHost.PROPERTY)
    }
}
