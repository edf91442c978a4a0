/*
 * Calls the page's clients, CustomWebViewClient and CustomWebChromeClient, directly through the
 * WebView's shadow and checks what the activity does, through the intents it starts, the results
 * it sets and whether it finishes. The activities it launches, the SSL warning, the block screen
 * and the file chooser, are answered with receiveResult as if they returned. Tests that depend on
 * a setting save it through the settings repository first and wait until the view model's settings
 * value shows it, because the clients decide by those settings. Each test starts from reset and
 * ends with closeAll.
 */
package com.tv.browser.open.browse

import app.component.ComponentProvider
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Message
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.main2.MainSection
import app.main2.TabListener
import app.main2.TabManager
import app.profile.SettingsCategory
import app.webview.CustomWebChromeClient
import app.webview.CustomWebViewClient
import com.tv.browser.open.browse.BrowserTestSupport.completeLoad
import com.tv.browser.open.browse.BrowserTestSupport.idle
import com.tv.browser.open.browse.BrowserTestSupport.io
import com.tv.browser.open.browse.BrowserTestSupport.open
import com.tv.browser.open.browse.BrowserTestSupport.request
import com.tv.browser.open.browse.BrowserTestSupport.runMainUntil
import com.tv.browser.open.browse.BrowserTestSupport.viewModel
import com.tv.browser.open.common.model.WebTabState
import hosts.Hosts
import injection.BrowserDataHolder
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Date

/** What a page is kept from: insecure connections, controlled sites, ads, popups, tracking; and what it may ask for. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SizedWebViewShadow::class], qualifiers = "w960dp-h540dp-land-television-mdpi")
class BrowserSafetyTest {

    private val component get() = (RuntimeEnvironment.getApplication() as ComponentProvider).component

    @Before
    fun setUp() = BrowserTestSupport.reset()

    /**
     * Hosts.hosts is shared static state; the ad test adds a host to it, so it is emptied after
     * each test.
     */
    @After
    fun tearDown() {
        BrowserTestSupport.closeAll()
        Hosts.hosts.clear()
    }

    /**
     * A stub handler: the client's choice shows as a flag instead of acting on a real connection.
     */
    private class Handler : SslErrorHandler() {
        var proceeded = false
        var cancelled = false
        override fun proceed() { proceeded = true }
        override fun cancel() { cancelled = true }
    }

    /**
     * Both validity dates are Date(0); the tests vary only the error's URL, never the certificate.
     */
    private val certificate = SslCertificate("bad.example.org", "nobody", Date(0), Date(0))

    /** An SSL error on the page's host opens the warning; "accept the risk" reloads, and the same error then passes. */
    @Test
    fun sslWarningAcceptRiskReloads() {
        val activity = open("https://bad.example.org/").get()
        val webView = activity.webView!!
        val client = shadowOf(webView).webViewClient as CustomWebViewClient
        val first = Handler()
        // The first error on the page's own host is cancelled, and the warning activity is started
        // for a result.
        client.onReceivedSslError(webView, first, SslError(SslError.SSL_UNTRUSTED, certificate, "https://bad.example.org/"))
        assertTrue(first.cancelled)
        val warning = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ConnectionNotSecureActivity::class.java.name, warning.component!!.className)
        assertEquals("https://bad.example.org/", warning.getStringExtra("url"))

        // Answers the warning with acceptRiskAndContinue; the activity must stay open, set
        // ignoreSslErrors on its client and load the same URL again.
        shadowOf(activity).receiveResult(warning, Activity.RESULT_OK, Intent().putExtra("acceptRiskAndContinue", true))
        idle()
        assertFalse(activity.isFinishing)
        assertTrue(client.ignoreSslErrors)
        assertEquals("https://bad.example.org/", shadowOf(webView).lastLoadedUrl)
        val again = Handler()
        // The same error now proceeds, because the client ignores SSL errors from here on.
        client.onReceivedSslError(webView, again, SslError(SslError.SSL_UNTRUSTED, certificate, "https://bad.example.org/"))
        assertTrue(again.proceeded)
    }

    /** The warning's other answers: Home closes the tab and returns Home; Security closes it and selects Security. */
    @Test
    fun sslWarningHomeAndSecurity() {
        // Collects section changes; reset cleared TabManager.listeners, so this is the only
        // listener.
        val sections = mutableListOf<SettingsCategory>()
        TabManager.listeners.add(object : TabListener {
            override fun onTabClosed() {}
            override fun onTabListChanged(isIncognito: Boolean, isEvent: Boolean) {}
            override fun onTabUpdated(webTabState: WebTabState, isEvent: Boolean) {}
            override fun onSectionChanged(section: SettingsCategory) { sections += section }
        })
        // Each answer needs its own activity, because each one finishes it.
        for (answer in listOf("openHome", "openSecurity")) {
            val activity = open("https://bad.example.org/").get()
            val webView = activity.webView!!
            (shadowOf(webView).webViewClient as CustomWebViewClient)
                .onReceivedSslError(webView, Handler(), SslError(SslError.SSL_UNTRUSTED, certificate, "https://bad.example.org/"))
            val warning = shadowOf(activity).nextStartedActivityForResult.intent
            shadowOf(activity).receiveResult(warning, Activity.RESULT_OK, Intent().putExtra(answer, true))
            assertTrue(activity.isFinishing)
            assertTrue(TabManager.tabs.isEmpty())
            // Only the Home answer is checked through the result extra; Security is seen through
            // the listener.
            if (answer == "openHome") assertEquals(MainSection.Home, shadowOf(activity).resultIntent.getSerializableExtra("section"))
        }
        // Exactly one entry across both rounds: the Home answer must raise no section change.
        assertEquals(listOf(SettingsCategory.Security), sections)
    }

    /** An error from another host (an image's, say) is cancelled without a warning. */
    @Test
    fun sslErrorOfOtherHostIsOnlyCancelled() {
        val activity = open("https://good.example.org/").get()
        val webView = activity.webView!!
        val handler = Handler()
        (shadowOf(webView).webViewClient as CustomWebViewClient)
            .onReceivedSslError(webView, handler, SslError(SslError.SSL_UNTRUSTED, certificate, "https://img.example.net/a.png"))
        assertTrue(handler.cancelled)
        // Null means no activity was started, so no warning appeared.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    /** A page on a controlled site stops loading and shows the block screen; leaving it closes the page. */
    @Test
    fun controlledSiteIsBlocked() {
        // The stored key has www and no path, while the page opened has neither www nor the same
        // path; the test expects the page to be blocked anyway.
        io { component.preferenceRepository.putString("https://www.kids-no.example.org", "") }
        io { component.preferenceRepository.getAll() }
        val activity = open("https://kids-no.example.org/games").get()
        // The block screen is started only after the page-load callbacks are replayed.
        completeLoad(activity.webView!!)
        val block = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SiteIsControlledActivity::class.java.name, block.component!!.className)
        // Builds the block screen from the intent the browser started, to check the result its
        // Home button sets.
        val screen = Robolectric.buildActivity(SiteIsControlledActivity::class.java, block).setup().get()
        // Lets 1100 ms pass so that SafeClickListener does not drop the click below.
        BrowserTestSupport.pause()
        screen.findViewById<android.view.View>(com.tv.browser.open.R.id.btnHome).performClick()
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("openHome", false))

        // A cancelled block screen must close the page.
        shadowOf(activity).receiveResult(block, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }

    /** Ads: a listed host gets an empty answer while ad blocking is on, the real one when it is off. */
    @Test
    fun adsAreBlockedBySetting() {
        // Only ads.example.net is listed, yet the request below to cdn.ads.example.net is expected
        // to be blocked, so subdomains of a listed host count too.
        Hosts.hosts.add("ads.example.net")
        val activity = open("https://site.example.org/").get()
        val webView = activity.webView!!
        val client = shadowOf(webView).webViewClient as CustomWebViewClient
        // Interception depends on settings, so the test waits until the view model has loaded
        // them.
        runMainUntil { activity.viewModel().settings.value != null }
        val blocked = client.shouldInterceptRequest(webView, request("https://cdn.ads.example.net/x.js", mainFrame = false))
        // The blocked answer is an empty text/plain response; a null return instead lets WebView
        // load the resource itself.
        assertEquals("text/plain", blocked!!.mimeType)
        assertNull(blocked.data)
        assertNull(client.shouldInterceptRequest(webView, request("https://site.example.org/app.js", mainFrame = false)))

        // With blockAds off the same request must return null.
        io { component.settingsRepository.saveSettings(component.settingsRepository.get().copy(blockAds = false)) }
        runMainUntil { activity.viewModel().settings.value?.blockAds == false }
        assertNull(client.shouldInterceptRequest(webView, request("https://cdn.ads.example.net/x.js", mainFrame = false)))
    }

    /** Popups: a window a script opens without a user gesture never reaches the page; WebRTC is overridden at each start when set. */
    @Test
    fun popupsAndWebRtc() {
        val activity = open("https://site.example.org/").get()
        val webView = activity.webView!!
        val chrome = shadowOf(webView).webChromeClient as CustomWebChromeClient
        runMainUntil { activity.viewModel().settings.value != null }
        // Arguments: not a dialog, no user gesture; false tells WebView that no window was
        // created.
        assertFalse(chrome.onCreateWindow(webView, false, false, Message.obtain()))

        val client = shadowOf(webView).webViewClient as CustomWebViewClient
        for (enabled in listOf(true, false)) {
            io { component.settingsRepository.saveSettings(component.settingsRepository.get().copy(enableWebRtc = enabled)) }
            runMainUntil { activity.viewModel().settings.value?.enableWebRtc == enabled }
            // Overwrites lastEvaluatedJavascript with an empty script, so the check below sees
            // only what onPageStarted ran.
            webView.evaluateJavascript("", null)
            client.onPageStarted(webView, "https://site.example.org/next", null)
            // The injected script holds the "webRTC snoop" marker exactly when enableWebRtc
            // matches the loop's value of true.
            assertEquals(enabled, shadowOf(webView).lastEvaluatedJavascript.contains("webRTC snoop"))
        }
    }

    /** A file input opens the chooser; the picked file goes back to the page, and a cancelled chooser answers it with none. */
    @Test
    fun fileChooserReturnsPickedFile() {
        val activity = open("https://upload.example.org/").get()
        val webView = activity.webView!!
        val chrome = shadowOf(webView).webChromeClient as CustomWebChromeClient
        var picked: Array<Uri>? = null
        // Stub parameters whose createIntent asks for images with ACTION_GET_CONTENT; the
        // assertion below expects the chooser to use that action.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // True means the client keeps the callback and will answer it later.
        assertTrue(chrome.onShowFileChooser(webView, ValueCallback { picked = it }, params))
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.action)
        // The result's single data URI must reach the page as a one-element array.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/cat.png")))
        assertEquals(listOf(Uri.parse("content://files/cat.png")), picked?.toList())

        // Counts answers: a cancelled chooser must answer the callback exactly once, with null.
        var answers = 0
        assertTrue(chrome.onShowFileChooser(webView, ValueCallback { answers++; picked = it }, params))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(answers == 1 && picked == null)
    }

    /** A crashed page renderer is handled: the app gets a new WebView instead of being killed. */
    @Test
    fun crashedRendererGetsANewWebView() {
        val activity = open("https://crash.example.org/").get()
        val webView = activity.webView!!
        val client = shadowOf(webView).webViewClient as CustomWebViewClient
        // A stub detail that reports a crash with renderer priority 0.
        val crashed = object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        }
        // The client must report the crash as handled, and activity.webView must now be a
        // different instance.
        assertTrue(client.onRenderProcessGone(webView, crashed))
        assertTrue(activity.webView != null && activity.webView !== webView)
        // The crashed one leaves the page's layout and is destroyed.
        assertNull(webView.parent)
        // wasDestroyCalled shows destroy was called on the old WebView.
        assertTrue(shadowOf(webView).wasDestroyCalled())
    }
}
