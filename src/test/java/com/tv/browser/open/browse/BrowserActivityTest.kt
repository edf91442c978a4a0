/*
 * Drives BrowserActivity under Robolectric: a tab is opened through BrowserTestSupport.open, page
 * callbacks are replayed by hand with completeLoad, and results are read from the WebView's
 * shadow, from TabManager and from the repositories of the app's component. reset before each test
 * empties tabs, listeners and controlled sites, and closeAll after it destroys the opened
 * activities and restarts the test database. History and recent rows are written in the
 * background, so the tests poll them with runMainUntil and read them on the IO dispatcher through
 * io.
 */
package com.tv.browser.open.browse

import app.component.ComponentProvider
import app.main2.TabManager
import com.tv.browser.open.browse.BrowserTestSupport.completeLoad
import com.tv.browser.open.browse.BrowserTestSupport.io
import com.tv.browser.open.browse.BrowserTestSupport.open
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.RecentType
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.tv.browser.open.dev.SizedWebViewShadow
import org.junit.After
import org.junit.Before
import android.view.View
import android.view.inputmethod.EditorInfo
import com.tv.browser.open.browse.BrowserTestSupport.idle
import com.tv.browser.open.browse.BrowserTestSupport.request
import com.tv.browser.open.browse.BrowserTestSupport.viewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import useragent.UserAgentCatalog

/** The browser's page jobs, from opening a tab as the sections do. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SizedWebViewShadow::class], qualifiers = "w960dp-h540dp-land-television-mdpi")
class BrowserActivityTest {

    /**
     * A getter, so the component is read from the running application on each access.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as ComponentProvider).component

    @Before
    fun setUp() = BrowserTestSupport.reset()

    @After
    fun tearDown() = BrowserTestSupport.closeAll()

    /** J1 + bookkeeping: the tab at the front, the desktop agent, then the tab, history and recent rows of the page. */
    @Test
    fun openPageKeepsTabHistoryAndRecent() {
        val url = "https://news.example.org/story"
        val activity = open(url, HistoryType.News).get()
        val webView = activity.webView!!

        assertEquals(url, TabManager.tabs.first().url)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The page is expected to run with the first UserAgentCatalog entry, while open hands
        // createIntent the entry named by DEFAULT_TITLE.
        assertEquals(UserAgentCatalog.userAgents.first().value, webView.settings.userAgentString)

        // Replays onPageStarted, the title "Story", progress 100 and onPageFinished for the last
        // loaded URL; the tab's title comes from these callbacks.
        completeLoad(webView, "Story")
        assertEquals("Story", TabManager.tabs.first().title)
        // Waits up to 30 seconds for the history row; each check takes the first emission of
        // getAll on IO.
        BrowserTestSupport.runMainUntil { io { component.historyRepository.getAll().first() }.any { it.url == url } }
        val history = io { component.historyRepository.getAll().first() }.filter { it.url == url }
        // Exactly one history row for this URL, with the page's title and the type passed to open.
        assertEquals(listOf(Triple(url, "Story", HistoryType.News)), history.map { Triple(it.url, it.title, it.type) })

        // Only the first 8 recent rows are read, so the page's row must be among them.
        BrowserTestSupport.runMainUntil { io { component.recentRepository.getLimited(8).first() }.any { it.url == url } }
        val recent = io { component.recentRepository.getLimited(8).first() }.single { it.url == url }
        assertEquals(listOf("Story", url), listOf(recent.title, recent.url))
        assertEquals(RecentType.History, recent.type)
        // A non-null screenshot shows the recent row took a picture of the page.
        assertNotNull(recent.screenshot)
    }

    /** Navigate: Back shows the panel; a typed address loads; the panel's back goes back; a link loads with DNT. */
    @Test
    fun navigateFromPanelAndLinks() {
        val activity = open("https://one.example.org/").get()
        val webView = activity.webView!!
        completeLoad(webView)
        val panel = activity.binding.browseActions

        // Back on a page shows the actions panel instead of leaving the activity.
        activity.onBackPressed()
        idle()
        assertEquals(View.VISIBLE, panel.visibility)
        panel.viewBinding.urlText.setText("two.example.org/page")
        panel.viewBinding.urlText.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://two.example.org/page", shadowOf(webView).lastLoadedUrl)
        completeLoad(webView)
        assertEquals("https://two.example.org/page", TabManager.tabs.first().url)

        // The engine's history (Robolectric's WebView keeps none of its own).
        shadowOf(webView).pushEntryToHistory("https://one.example.org/")
        shadowOf(webView).pushEntryToHistory("https://two.example.org/page")
        // With two history entries pushed, the panel's back button must call goBack exactly once.
        panel.viewBinding.backButton.performClick()
        assertEquals(1, shadowOf(webView).goBackInvocations)

        val link = "https://three.example.org/"
        // request defaults to a main-frame request with a gesture; with default settings the link
        // is loaded with a DNT header of "1".
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(link))
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("DNT" to "1"), shadowOf(webView).lastAdditionalHttpHeaders)
    }

    /** Without tracking protection a link still loads, through the host (onLinkSelected), without the header. */
    @Test
    fun linkLoadsWithoutDnt() {
        // Saved before open, so the activity starts with tracking protection off.
        io { component.settingsRepository.saveSettings(component.settingsRepository.get().copy(blockTracking = false)) }
        val activity = open("https://one.example.org/").get()
        val webView = activity.webView!!
        // Waits until the view model sees the saved setting; the link would otherwise be handled
        // under the old value.
        BrowserTestSupport.runMainUntil { activity.viewModel().settings.value?.blockTracking == false }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("https://plain.example.org/"))
        assertEquals("https://plain.example.org/", shadowOf(webView).lastLoadedUrl)
        // Accepts either no header map or an empty one.
        assertTrue(shadowOf(webView).lastAdditionalHttpHeaders.isNullOrEmpty())
    }
}
