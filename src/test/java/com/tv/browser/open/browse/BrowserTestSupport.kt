package com.tv.browser.open.browse

import android.content.Intent
import android.os.Looper
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.browser.BrowserViewModel
import app.main2.TabManager
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.WebTabState
import injection.BrowserDataHolder
import com.tv.browser.open.data.DataTestSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.time.Duration
import useragent.UserAgentCatalog

/** Shared steps of the browser tests. */
object BrowserTestSupport {

    private val opened = mutableListOf<ActivityController<*>>()

    /** Destroys the pages a test opened, which cancels their view models' work. */
    fun closeAll() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        idle()
        // The cancelled view-model work ends its database calls; then the database is closed, so
        // that the next test starts with its own.
        Thread.sleep(300)
        DataTestSupport.restart()
    }

    /** A new page session: no tabs, no controlled sites. */
    fun reset() {
        // The database of an earlier test is closed after it (closeAll); the tests look for the
        // rows of their own pages.
        BrowserDataHolder.getInstance().controlledSites.clear()
        TabManager.tabs.clear()
        TabManager.incognitoTabs.clear()
        TabManager.listeners.clear()
        TabManager.tabsListeners.clear()
    }

    /** Opens url as the sections do: a tab through TabManager.openTab, then BrowserActivity.createIntent. */
    fun open(url: String, type: HistoryType = HistoryType.Default, incognito: Boolean = false): ActivityController<BrowserActivity> {
        var intent: Intent? = null
        TabManager.openTab(url, "", null, type, incognito) { _, tab: WebTabState ->
            intent = BrowserActivity.createIntent(
                RuntimeEnvironment.getApplication(), url, tab.id, tab.isIncognito, tab.type,
                UserAgentCatalog.valueOf(UserAgentCatalog.DEFAULT_TITLE)
            )
        }
        val controller = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup()
        opened += controller
        idle()
        return controller
    }

    /** The page-load callbacks of the last URL loaded, as the start's launcher gives them. */
    fun completeLoad(webView: WebView, title: String? = null) {
        val shadow = Shadow.extract<ShadowWebView>(webView)
        val url = shadow.lastLoadedUrl ?: return
        shadow.webViewClient?.onPageStarted(webView, url, null)
        shadow.webChromeClient?.onReceivedTitle(webView, title ?: url)
        shadow.webChromeClient?.onProgressChanged(webView, 100)
        shadow.webViewClient?.onPageFinished(webView, url)
        idle()
    }

    /** Lets a second pass, as a person takes between two presses (SafeClickListener drops quicker ones). */
    fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    /** A main-frame request for url, as WebView hands it to the page client. */
    fun request(url: String, mainFrame: Boolean = true, gesture: Boolean = true): WebResourceRequest = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = gesture
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /** The page's view model, as the activity got it. */
    fun BrowserActivity.viewModel(): BrowserViewModel =
        ViewModelProvider(this, viewModelFactory)[BrowserViewModel::class.java]

    /** Runs the main looper, frames (layout, drawing) included. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main looper until the condition holds (background work done), for at most 30 seconds. */
    fun runMainUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }
}
