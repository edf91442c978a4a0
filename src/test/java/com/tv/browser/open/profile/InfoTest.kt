/*
 * Tests the Info page: the version shown, the store link, and the legal pages whose addresses come
 * from the remote data. setUp loads the Remote Config defaults into BrowserDataHolder and starts
 * the stub feed server that serves those pages; tearDown stops it. The legal-page tests go from
 * the profile screen to InfoDataActivity and wait on the main looper for the fetched text. One of
 * them then follows the text's single link into SingleWewViewActivity.
 */
package com.tv.browser.open.profile

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import app.profile.SettingsCategory
import app.profile.info.ProfileInfoFragment
import com.tv.browser.open.R
import com.tv.browser.open.SingleWewViewActivity
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.profile.ProfileTestSupport.click
import com.tv.browser.open.profile.ProfileTestSupport.openProfile
import com.tv.browser.open.profile.ProfileTestSupport.page
import com.tv.browser.open.profile.ProfileTestSupport.started
import com.tv.browser.open.profile.ProfileTestSupport.texts
import com.tv.browser.open.profile.info.InfoDataActivity
import feeds.FeedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.tv.browser.open.webview.CursorLayout
import useragent.UserAgentCatalog

/** The Info page: the version, the store page, and the legal pages read from the remote data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileTestSupport.TV)
class InfoTest {
    /**
     * Created in setUp and stopped in tearDown.
     */
    private lateinit var server: FeedServer

    @Before
    fun setUp() {
        ProfileTestSupport.start()
        // This must run before the profile screen opens, so that the legal pages have their URLs.
        ProfileTestSupport.loadRemoteData()
        server = ProfileTestSupport.startFeedServer()
    }

    @After
    fun tearDown() = DataTestSupport.stopFeedServer(server)

    @Test
    fun versionAndTheStorePage() {
        val profile = openProfile(SettingsCategory.Info).get()
        val root = page<ProfileInfoFragment>(profile).requireView()
        // The version string of the build under test.
        assertTrue("1.0.39" in texts(root))
        click(root, "Check for updates")
        // nextStartedActivity takes the intent off the queue.
        val store = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page is opened as a VIEW intent for the app's own package id.
        assertEquals("http://play.google.com/store/apps/details?id=com.tv.browser.open", store.dataString)
    }

    /** The terms page: its date and Markdown text (with its link) from the remote data's URL. */
    @Test
    fun aLegalPageIsReadFromItsUrl() {
        val profile = openProfile(SettingsCategory.Info).get()
        click(page<ProfileInfoFragment>(profile).requireView(), "Terms of use")
        val terms = started(profile, InfoDataActivity::class.java).get()
        // The text arrives asynchronously, and until then the description stays empty.
        DataTestSupport.runMainUntil { terms.findViewById<TextView>(R.id.description).text.isNotEmpty() }

        // The Last updated line shows the date served with the page.
        assertTrue("Last updated: March 3, 2024" in texts(terms.window.decorView))
        val description = terms.findViewById<TextView>(R.id.description)
        assertTrue(description.text.startsWith("Terms of use\n"))
        // The Markdown is rendered into a Spanned, and exactly one ClickableSpan means its single
        // link survived rendering.
        assertEquals(1, (description.text as Spanned).getSpans(0, description.text.length, ClickableSpan::class.java).size)
    }

    /** A link of a legal page opens in the single web view screen, which loads it with the settings' user agent. */
    @Test
    fun aLinkOpensInTheSingleWebView() {
        val profile = openProfile(SettingsCategory.Info).get()
        click(page<ProfileInfoFragment>(profile).requireView(), "Terms of use")
        val terms = started(profile, InfoDataActivity::class.java).get()
        val description = terms.findViewById<TextView>(R.id.description)
        DataTestSupport.runMainUntil { description.text.isNotEmpty() }
        (description.text as Spanned).getSpans(0, description.text.length, ClickableSpan::class.java).single().onClick(description)

        val single = started(terms, SingleWewViewActivity::class.java).get()
        val container = single.findViewById<CursorLayout>(R.id.container)
        // The web view is added to the CursorLayout after the screen starts, so the test waits for
        // one child.
        DataTestSupport.runMainUntil { container.childCount == 1 }
        val webView = container.getChildAt(0) as WebView
        assertEquals("https://help.tvbrowser.example/terms", shadowOf(webView).lastLoadedUrl)
        // valueOf maps the saved user-agent name to the value the web view must report.
        assertEquals(UserAgentCatalog.valueOf(ProfileTestSupport.settings().userAgent), webView.settings.userAgentString)
    }
}
