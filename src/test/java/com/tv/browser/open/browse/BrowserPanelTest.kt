package com.tv.browser.open.browse

import app.component.ComponentProvider
import android.app.Activity
import android.os.Environment
import android.webkit.CookieManager
import android.widget.PopupWindow
import app.main2.MainSection
import app.main2.TabManager
import com.tv.browser.open.R
import com.tv.browser.open.browse.BrowserTestSupport.completeLoad
import com.tv.browser.open.browse.BrowserTestSupport.idle
import com.tv.browser.open.browse.BrowserTestSupport.io
import com.tv.browser.open.browse.BrowserTestSupport.open
import com.tv.browser.open.browse.BrowserTestSupport.runMainUntil
import com.tv.browser.open.browse.BrowserTestSupport.viewModel
import com.tv.browser.open.common.model.WebTabState
import com.tv.browser.open.dev.SizedWebViewShadow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The actions panel and the link popup of a page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SizedWebViewShadow::class], qualifiers = "w960dp-h540dp-land-television-mdpi")
class BrowserPanelTest {

    private val component get() = (RuntimeEnvironment.getApplication() as ComponentProvider).component

    @Before
    fun setUp() = BrowserTestSupport.reset()

    @After
    fun tearDown() = BrowserTestSupport.closeAll()

    /** Home and Search return their section to the caller with the tab; Close returns the tab alone. */
    @Test
    fun panelReturnsSectionAndTab() {
        for ((button, section) in listOf(R.id.homeButton to MainSection.Home, R.id.searchButton to MainSection.Search, R.id.closeButton to null)) {
            val activity = open("https://results.example.org/").get()
            activity.onBackPressed()
            activity.findViewById<android.view.View>(button).performClick()
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            val data = shadowOf(activity).resultIntent
            assertEquals(section, data.getSerializableExtra("section"))
            assertEquals("https://results.example.org/", (data.getSerializableExtra("webTabState") as WebTabState).url)
        }
    }

    /** Zoom goes in steps of 10 within 50..150 and is saved; dark mode is saved and shown on the button. */
    @Test
    fun zoomAndDarkModeAreSaved() {
        val activity = open("https://zoom.example.org/").get()
        runMainUntil { activity.binding.browseActions.viewBinding.zoomText.text.isNotEmpty() }
        val panel = activity.binding.browseActions.viewBinding
        assertEquals("100%", panel.zoomText.text.toString())
        // One press at a time, as a remote gives them: each level is saved before the next press.
        fun press(button: android.view.View, times: Int) = repeat(times) {
            button.performClick()
            val shown = panel.zoomText.text.toString().removeSuffix("%").toInt()
            runMainUntil { io { component.settingsRepository.get() }.zoomLevel == shown && activity.viewModel().settings.value?.zoomLevel == shown }
        }
        press(panel.zoomInButton, 6)
        assertEquals("150%", panel.zoomText.text.toString())
        assertTrue(shadowOf(activity.webView!!).lastEvaluatedJavascript.contains("body{zoom:1.5;}"))
        press(panel.zoomOutButton, 11)
        assertEquals("50%", panel.zoomText.text.toString())

        panel.darkModeButton.performClick()
        runMainUntil { io { component.settingsRepository.get() }.darkMode }
        runMainUntil { panel.darkModeButton.isActivated }
    }

    /** The screenshot button saves the page as a PNG file. */
    @Test
    fun screenshotIsSavedToFile() {
        val activity = open("https://shot.example.org/").get()
        completeLoad(activity.webView!!)
        activity.binding.browseActions.viewBinding.screenshotButton.performClick()
        val folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        runMainUntil { folder.listFiles().orEmpty().isNotEmpty() }
        val file = folder.listFiles()!!.single()
        assertTrue(file.name.startsWith("screenshot_shot.example.org_") && file.length() > 0)
    }

    /** The link popup: each button by its id opens a tab, adds a bookmark or opens an incognito tab. */
    @Test
    fun linkPopupActions() {
        val activity = open("https://page.example.org/").get()
        val webView = activity.webView!!
        completeLoad(webView)

        fun popupButton(id: Int): android.view.View {
            webView.showLinkPopup("https://link.example.org/a")
            val popup: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            return popup.contentView.findViewById<android.view.View>(id)!!
        }

        popupButton(R.id.btnOpenInNewTab).performClick()
        assertEquals("https://link.example.org/a", TabManager.tabs.first().url)
        assertEquals("https://link.example.org/a", shadowOf(webView).lastLoadedUrl)

        popupButton(R.id.btnAddToBookmark).performClick()
        runMainUntil { io { component.bookmarkRepository.findByUrl("https://link.example.org/a") } != null }

        popupButton(R.id.btnOpenIncognito).performClick()
        assertEquals("https://link.example.org/a", TabManager.incognitoTabs.first().url)
        assertTrue(activity.webTabState!!.isIncognito)
        assertFalse(CookieManager.getInstance().acceptCookie())

        // A new tab opened from the incognito page is a regular one, which takes cookies again.
        popupButton(R.id.btnOpenInNewTab).performClick()
        assertFalse(activity.webTabState!!.isIncognito)
        assertTrue(CookieManager.getInstance().acceptCookie())
    }

    /** The panel's bookmark button bookmarks the page; the button then shows it as bookmarked. */
    @Test
    fun bookmarkButtonAddsPage() {
        val activity = open("https://keep.example.org/").get()
        completeLoad(activity.webView!!, "Keep")
        activity.binding.browseActions.viewBinding.bookmarkButton.performClick()
        runMainUntil { io { component.bookmarkRepository.findByUrl("https://keep.example.org/") } != null }
        runMainUntil { activity.binding.browseActions.viewBinding.bookmarkButton.isActivated }
        assertEquals("Keep", io { component.bookmarkRepository.findByUrl("https://keep.example.org/") }!!.title)
    }

    /** The panel's tab strip lists the open tabs, the current one first; a chosen tab loads in the page and moves to the front. */
    @Test
    fun tabStripChoosesATab() {
        open("https://first.example.org/")
        val activity = open("https://second.example.org/").get()
        activity.onBackPressed()
        val strip = activity.binding.browseActions.viewBinding.urlList
        runMainUntil { strip.findViewHolderForAdapterPosition(1) != null }
        val rows = (0..1).map { strip.findViewHolderForAdapterPosition(it) as app.browse.tabs.WebTabAdapter.WebTabViewHolder }
        assertEquals(listOf("https://second.example.org/", "https://first.example.org/"), rows.map { it.binding.title.text.toString() })

        rows[1].binding.getRootLayout().performClick()
        assertEquals("https://first.example.org/", shadowOf(activity.webView!!).lastLoadedUrl)
        assertEquals("https://first.example.org/", TabManager.tabs.first().url)
        assertEquals("https://first.example.org/", activity.webTabState!!.url)
    }
}
