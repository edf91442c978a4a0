/*
 * Shows one tab's page in a BrowserWebView inside a cursor layout, with a fading actions panel for
 * navigation, tabs, zoom, dark mode, bookmarks and screenshots. onCreate reads the tab id and
 * incognito flag from the intent, finds that tab in TabManager, builds the WebView and wires the
 * panel's ActionListener; the WebViewHost callbacks then drive the state as pages load. A page
 * start resets the block flags and updates the tab, bookmark and URL bar, and full progress
 * records the visit and a delayed screenshot unless the page was flagged as controlled or
 * insecure. Settings reach the fields through view model observers set up in onViewReady, and
 * webTabState changes are pushed back to TabManager. On leaving, the chosen section and the tab
 * state go back as the activity result, and onDestroy releases views, launchers and the download
 * receiver.
 */
package com.tv.browser.open.browse

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.drawToBitmap
import androidx.navigation.t_2
import androidx.viewbinding.ViewBindings
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.tv.browser.open.browse.view.BrowseActionsView
import com.tv.browser.open.common.model.Bookmark
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.WebTabState
import com.tv.browser.open.webview.CursorLayout
import actions.ActionListener
import app.base2.BindingComponentActivity
import app.binding.BrowseBinding
import app.browser.ComponentHolder
import app.model.DownloadData
import logging.AppLogger
import app.profile.SettingsCategory
import analytics.ProfileSection
import common.util.e0_2
import app.main2.MainSection
import app.main2.TabListener
import app.main2.TabManager
import app.main2.TabsLoadListener
import kotlin.jvm.internal.Intrinsics
import app.coroutine.fadeIn
import app.coroutine.fadeOut
import utils.launchWithCallbacks
import app.webview.BrowserWebView
import app.webview.BrowserHost as WebViewHost
import app.browser.AppComponent as BrowserComponentImpl
import app.browser.BrowserViewModel
import app.browser.ActivityResultHandler
import app.browser.ComponentHolder as BrowserComponent
import com.tv.browser.open.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as both TabsLoadListener and TabListener; onCreate adds both registrations with TabManager
 * and onDestroy removes them.
 */
class BrowserActivity : BindingComponentActivity<BrowseBinding>(), TabsLoadListener, TabListener {
    companion object {
        /**
         * Packs the launch extras under the keys onCreate reads back. onCreate casts "historyType"
         * without a null fallback, so every launch needs that extra.
         */
        fun createIntent(
            context: Context,
            urlToOpen: String,
            startingTabId: Long,
            isIncognitoTab: Boolean,
            type: HistoryType,
            userAgent: String
        ): Intent {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra("url", urlToOpen)
            intent.putExtra("webTabStateId", startingTabId)
            intent.putExtra("isIncognito", isIncognitoTab)
            intent.putExtra("historyType", type)
            intent.putExtra("userAgent", userAgent)
            return intent
        }

        /** The companion under the names the Java callers read it by. */
        @JvmField
        val launcher: BrowserActivity.Launcher = BrowserActivity.Launcher()

        /**
         * The same instance as launcher, exposed under the capitalised name as well.
         */
        @JvmField
        val Launcher: BrowserActivity.Launcher = launcher

        /** updateTab for the Java helpers (BitmapCallback); mask is the default-argument mask. */
        @JvmStatic
        fun updateTab(activity: BrowserActivity, title: String?, screenshot: Bitmap?, url: String?, mask: Int) {
            // mask is ignored; title, screenshot and url are forwarded as given, so a null
            // argument skips that update just as the Kotlin defaults would.
            activity.updateTab(title, screenshot, url)
        }
    }

    /** createIntent as the Java callers reach it (BrowserActivity.launcher / Launcher). */
    class Launcher {
        /**
         * Delegates to the companion's createIntent, so both entry points build identical intents.
         */
        fun createIntent(
            context: Context,
            urlToOpen: String,
            startingTabId: Long,
            isIncognitoTab: Boolean,
            type: HistoryType,
            userAgent: String
        ): Intent = BrowserActivity.createIntent(context, urlToOpen, startingTabId, isIncognitoTab, type, userAgent)
    }

    @JvmField
    var webView: BrowserWebView? = null
    /**
     * The URL the user asked for; onPageLoadStarted uses it for the bookmark lookup on the next
     * page start and then clears it.
     */
    private var initialUrl: String? = null
    @JvmField
    var webTabState: WebTabState? = null
    /**
     * Whether the actions panel is shown; onBackPressed toggles it, and focus moves between the
     * panel and the page to match.
     */
    private var actionsVisible = false
    @JvmField
    var currentUrl: String? = null
    /**
     * Mirrors viewModel.currentUrl; onIncognitoToggled reloads it when a tab leaves incognito.
     */
    private var pendingUrl: String? = null
    /**
     * The last URL whose completed load was recorded; onProgressChanged compares against it so
     * each page is recorded once, and recreateWebView reloads it.
     */
    private var lastLoadedUrl: String? = null
    /**
     * Set by the refreshEvent observer; keeps the page out of visit and screenshot recording until
     * the next page start resets it.
     */
    private var siteControlled = false
    private var bookmark: Bookmark? = null

    // Custom view shown in full screen mode
    private var customView: View? = null
    /**
     * Set by onConnectionNotSecure; like siteControlled, it blocks recording until the next page
     * start.
     */
    private var connectionNotSecure: Boolean = false
    @JvmField
    var insecureUrl: String? = null
    /**
     * Becomes true after the first successful enqueue, so the receiver is registered only once and
     * onDestroy knows whether to unregister it.
     */
    private var downloadReceiverRegistered = false

    // Container used in the full screen mode
    private var fullscreenContainer: CursorLayout? = null
    /**
     * Evaluated on the first read of component; if BrowserComponent.Holder.instance already holds
     * a value it is reused, otherwise a new one is built from appProvider and stored there.
     */
    private val componentLazy = lazy {
        val provider = appProvider
        if (BrowserComponent.Holder.instance == null) {
            BrowserComponent.Holder.instance = BrowserComponentImpl(provider)
        }
        BrowserComponent.Holder.instance as BrowserComponent
    }

    /**
     * The view model comes from the factory supplied by the base activity.
     */
    private val viewModel: BrowserViewModel by viewModels { viewModelFactory }

    private val screenType = ProfileSection.WebViewScreen

    override val component: ComponentHolder get() = componentLazy.value

    override val screenComponent: ProfileSection get() = screenType

    /**
     * The default agent, replaced in onCreate by the intent's "userAgent" extra when present; it
     * is read only when a WebView is created.
     */
    private var userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) " +
            "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
    private var pageTitle: String = ""
    private var blockTracking: Boolean = true
    private var blockAds: Boolean = true
    private var webRtcEnabled: Boolean = true
    /**
     * Page zoom in percent, set from settings and changed by the panel in steps of 10 between 50
     * and 150; the host reads it through currentZoomLevel.
     */
    private var zoomLevel: Float = 100f
    /**
     * Launchers are registered as field initializers because activity result registration has to
     * happen before the activity is started. Any result other than RESULT_OK closes the browser.
     */
    private var siteControlledLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // openSecurity / openHome (app.browser.ActivityResultHandler, mode 0)
            ActivityResultHandler(this, 0).onActivityResult(result)
            if (result.resultCode != Activity.RESULT_OK) finish()
        }
    /**
     * Same pattern for the insecure-connection screen opened by onConnectionNotSecure.
     */
    private var connectionNotSecureLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // openSecurity / openHome / acceptRiskAndContinue (ActivityResultHandler, mode 1)
            ActivityResultHandler(this, 1).onActivityResult(result)
            if (result.resultCode != Activity.RESULT_OK) finish()
        }
    /**
     * Registered with the first download, it hears every completion until onDestroy unregisters
     * it and clears the field.
     */
    private var downloadReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast that arrives while finishing is ignored, so a closing activity shows no
            // message and makes no view model update.
            if (isFinishing) return
            e0_2.R(applicationContext, getString(R.string.downloading_complete))
            // get the id of download which is completed
            val downloadId = intent?.getLongExtra("extra_download_id", 0L) ?: 0L
            // 0 is the fallback for a missing extra, so such a broadcast only produces the
            // message.
            if (downloadId != 0L) {
                val size = getDownloadSize(downloadId)
                viewModel.onDownloadCompleted(downloadId, size)
            }
        }
    }
    /**
     * The result code and data go to the WebView whatever the result, so a cancelled pick also
     * reaches onFileChosen.
     */
    private var filePickerLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The picked file goes to the page (ActivityResultHandler, mode 2).
            ActivityResultHandler(this, 2).onActivityResult(result)
            webView?.onFileChosen(result.resultCode, result.data)
        }

    /**
     * Binds the three required children by hand. id always holds the lookup in progress, so when
     * one child is missing, for example progressLayout, the exception names that view's resource.
     */
    override fun createBinding(): BrowseBinding {
        val root = layoutInflater.inflate(R.layout.fragment_browser, null, false)
        var id = R.id.containerBrowseActions
        val browseActions = ViewBindings.findChildViewById<BrowseActionsView>(root, id)
        if (browseActions != null) {
            id = R.id.cursorLayout
            val cursorLayout = ViewBindings.findChildViewById<CursorLayout>(root, id)
            if (cursorLayout != null) {
                id = R.id.progressLayout
                val progressLayout = ViewBindings.findChildViewById<RelativeLayout>(root, id)
                if (progressLayout != null) {
                    return BrowseBinding(
                        root as FrameLayout,
                        browseActions, cursorLayout,
                        progressLayout
                    )
                }
            }
        }

        val resourceName = root.getResources().getResourceName(id)
        val message = "Missing required view with ID: ".plus(resourceName)
        throw NullPointerException(message)
    }

    /**
     * The observers only update fields and views; the host callbacks read those fields later, so a
     * settings change takes effect on the next request or zoom query without rebuilding the
     * WebView.
     */
    override fun onViewReady() {
        observe(viewModel.currentUrl) { url: String? ->
            pendingUrl = url
        }

        observe(viewModel.bookmarkEvent) { data ->
            bookmark = data.bookmark
            binding.browseActions.setIsAddedToBookmarks(bookmark != null)
        }

        // Fired from onPageLoadStarted when the URL is in the controlled-site repository: loading
        // stops, the spinner hides and the warning screen opens, and siteControlled keeps this
        // page out of history and screenshots.
        observe(viewModel.refreshEvent) {
            siteControlled = true
            webView?.stopLoading()
            setProgressVisible(false)
            siteControlledLauncher?.launch(
                Intent(applicationContext, SiteIsControlledActivity::class.java)
            )
        }

        observe(viewModel.settings) { settings ->
            blockTracking = settings.blockTracking
            blockAds = settings.blockAds
            binding.browseActions.updateDarkMode(settings.darkMode)

            webView?.apply {
                val darkMode = settings.darkMode
                // Enable or disable the dark mode in the webView if it is needed
                if (darkMode != currentDarkMode) {
                    // For devices >= 10 use new algorithmic dark mode
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                            // runCatching drops any failure here, and the mode is still marked as
                            // applied.
                            runCatching {
                                WebSettingsCompat.setAlgorithmicDarkeningAllowed(this.settings, darkMode)
                            }
                        }
                    } else {
                        // Before use FORCE_DARK
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                            WebSettingsCompat.setForceDark(
                                this.settings,
                                if (darkMode) WebSettingsCompat.FORCE_DARK_ON
                                else WebSettingsCompat.FORCE_DARK_OFF
                            )
                        }
                    }
                    currentDarkMode = darkMode
                }
            }
            // Settings hold an integer percent; the panel label is set from the same value.
            zoomLevel = settings.zoomLevel.toFloat()
            binding.browseActions.setZoomPercent(zoomLevel.toInt())
            webRtcEnabled = settings.enableWebRtc
        }
    }

    /**
     * Builds a WebView whose host object routes every page event back into this activity, attaches
     * it to the cursor layout and loads url. onCreate calls it with the intent URL and
     * recreateWebView with lastLoadedUrl.
     */
    private fun createWebView(url: String) {
        webView = BrowserWebView(
            this,
            webTabState?.isIncognito == true,
            userAgent,
            object : WebViewHost {
                // Null once finishing, so the WebView side gets no context from a closing
                // activity.
                override val context: Context?
                    get() = if (isFinishing) null else this@BrowserActivity

                override fun onCreateWindow(window: WebView) {}

                // The order matters: the block flags are reset first so the new page starts
                // unflagged, and initialUrl is read inside the view model block before it is
                // cleared below.
                override fun onPageLoadStarted(url: String?) {
                    if (isFinishing) return
                    siteControlled = false
                    connectionNotSecure = false
                    currentUrl = url

                    updateTab(url = url)

                    if (url != null) binding.browseActions.viewBinding.urlText.setText(url)

                    binding.browseActions.apply {
                        viewBinding.forwardButton.isEnabled = webView?.canGoForward() == true
                    }

                    setProgressVisible(true)

                    viewModel.apply {
                        val startUrl = initialUrl

                        if (url != null) {
                            onPageStarted(url)
                            // isFirstLoad is reset before loadBookmark and then reused to hold
                            // whether the URL is a known controlled site; when it is, refreshEvent
                            // triggers the observer in onViewReady.
                            isFirstLoad = false
                            // A pending requested address takes priority, so a request that starts
                            // loading under a different URL still finds its bookmark.
                            loadBookmark(startUrl ?: url)
                            isFirstLoad = controlledSiteRepository.containsKey(url)
                            if (isFirstLoad) refreshEvent.setValue(Unit)
                            currentUrl.setValue(url)
                        }
                    }

                    // Cleared so that later pages in the same tab look up bookmarks by their own
                    // URL.
                    initialUrl = null
                    if (url != null) webTabState = webTabState?.copy(favIconUrl = t_2.i(url))
                    updateFavicon()
                }

                // A link the page navigates to. With DNT on, the page client has already loaded
                // it with the header.
                override fun onLinkSelected(url: String?) {
                    if (!blockTracking && url != null) webView?.loadUrl(url)
                }

                override fun onReceivedTitle(title: String) {
                    if (isFinishing) return
                    pageTitle = title
                    updateTab(title = title)
                }

                override fun isWebRtcEnabled(): Boolean = webRtcEnabled

                override fun isTrackingBlocked(): Boolean = blockTracking

                override fun onBookmarkRequested(url: String?) {
                    // Bookmarks requested from the page side carry an empty title and no
                    // screenshot; a null URL becomes an empty string.
                    val title = ""
                    viewModel.addToBookmarks(title, url.orEmpty(), null)
                }

                override fun openIncognitoTab(url: String?) {
                    // The new tab replaces the current one in this activity; the same WebView
                    // switches privacy mode, then loads the tab's URL.
                    val tabState = TabManager.createTab(url, true)
                    setCurrentTab(tabState)
                    webView?.applyPrivacyMode(tabState.isIncognito)
                    webView?.apply {
                        stopLoading()
                        loadUrl(tabState.url)
                    }
                }

                override fun openTab(url: String?) {
                    val tabState = TabManager.createTab(url, false)
                    setCurrentTab(tabState)
                    webView?.applyPrivacyMode(tabState.isIncognito)
                    webView?.apply {
                        stopLoading()
                        loadUrl(tabState.url)
                    }
                }

                override fun onDownloadStart(
                    url: String,
                    userAgent: String,
                    contentDisposition: String,
                    mimetype: String?,
                    contentLength: Long
                ) {
                    val downloadData = DownloadData(url, userAgent, contentDisposition, mimetype, contentLength)
                    // Below API 30, writing to the public Downloads folder needs the storage
                    // permission. Without it, the permission is requested under request code 10001
                    // and this download is not enqueued.
                    if (Build.VERSION.SDK_INT < 30 &&
                        checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 10001)
                    } else {
                        try {
                            val description = getString(R.string.downloading_file)
                            val request = DownloadManager.Request(Uri.parse(downloadData.url))
                            // The guessed file name serves as both the notification title and the
                            // file name under Downloads.
                            request.setTitle(
                                URLUtil.guessFileName(downloadData.url, downloadData.contentDisposition, downloadData.mimeType)
                            )
                            request.setDescription(description)
                            request.setNotificationVisibility(
                                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                            )
                            request.setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS,
                                URLUtil.guessFileName(downloadData.url, downloadData.contentDisposition, downloadData.mimeType)
                            )
                            val downloadManager =
                                applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                            if (downloadManager != null) {
                                val downloadId = downloadManager.enqueue(request)
                                // A content length of 0 is treated as unknown, so the size is read
                                // back from DownloadManager right after enqueueing.
                                val size = if (downloadData.contentLength == 0L) {
                                    getDownloadSize(downloadId)
                                } else {
                                    downloadData.contentLength
                                }
                                viewModel.onDownloadStarted(downloadId, downloadData, size)
                                e0_2.R(applicationContext, description)
                                // Registered only after a successful enqueue, and once.
                                // downloadReceiverRegistered tells onDestroy whether unregistering
                                // is needed.
                                if (!downloadReceiverRegistered) registerReceiver(
                                    downloadReceiver,
                                    IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
                                )
                                downloadReceiverRegistered = true
                            }
                        } catch (e: Exception) {
                            // Any failure here, such as a URL that DownloadManager.Request
                            // rejects, is logged and passed to e0_2.R instead of ending the
                            // activity.
                            AppLogger.error(e, "Failed to start download with data: $downloadData")
                            e0_2.R(applicationContext, getString(R.string.failed_to_start_download))
                        }
                    }
                }

                override fun currentZoomLevel(): Float = zoomLevel

                override fun onConnectionNotSecure(url: String?) {
                    // The URL is kept in insecureUrl, the spinner hides, and the warning screen
                    // receives the URL as its "url" extra.
                    insecureUrl = url
                    connectionNotSecure = true
                    setProgressVisible(false)
                    val intent = Intent(applicationContext, ConnectionNotSecureActivity::class.java)
                    intent.putExtra("url", url)
                    connectionNotSecureLauncher?.launch(intent)
                }

                override fun shouldBlockRequest(request: WebResourceRequest): Boolean {
                    return adblock.shouldBlockRequest(request)
                }

                override fun onPageFinished() {
                    if (isFinishing) return
                    // Remembers the element that received the last touch
                    webView?.evaluateJavascript(
                        "\nwindow.addEventListener(\"touchstart\", function(e) {\n    window.OPEN_BROWSER_activeElement = e.target;\n});",
                        null
                    )

                    setProgressVisible(false)
                }

                override fun onProgressChanged(progress: Int) {
                    if (isFinishing) return
                    // Runs once per completed URL: progress 100 arriving twice for the same page
                    // records it once, because lastLoadedUrl already equals currentUrl. A flagged
                    // page leaves lastLoadedUrl unchanged, so a later progress event is checked
                    // again.
                    if (progress >= 100 && lastLoadedUrl != currentUrl) {
                        if (!siteControlled && !connectionNotSecure) {
                            webView?.let { safeWebView ->
                                getScreenshot(safeWebView, true) { bitmap ->
                                    viewModel.saveBookmark(pageTitle, currentUrl.orEmpty(), bitmap)
                                    updateBookmarkScreenshot(bitmap)
                                }
                            }
                            lastLoadedUrl = currentUrl

                            viewModel.recordVisit(pageTitle, currentUrl.orEmpty())
                        }
                    }
                }

                // The Android permissions a page's prompt needs (camera, microphone, location).
                override fun onPermissionsRequested(permissions: Array<String>?) {
                    // Uses request code 10002, apart from the storage request; a null or empty
                    // array requests nothing.
                    if (!permissions.isNullOrEmpty()) requestPermissions(permissions, 10002)
                }

                override fun isAdBlockEnabled(): Boolean = blockAds

                override fun onCloseWindow() {}

                override fun onReceivedIcon(icon: Bitmap) {}

                override fun openFileChooser(intent: Intent): Boolean {
                    // If no app handles the page's chooser intent, the type is widened to any file
                    // and the launch is tried once more; returning false tells the WebView that no
                    // chooser opened.
                    return try {
                        filePickerLauncher?.launch(intent)
                        true
                    } catch (e: ActivityNotFoundException) {
                        try {
                            intent.type = "*/*"
                            filePickerLauncher?.launch(intent)

                            true
                        } catch (ex: ActivityNotFoundException) {
                            e0_2.R(
                                applicationContext,
                                getString(R.string.error_can_not_select_file)
                            )

                            false
                        }
                    }
                }

                override fun onHideCustomView() {
                    // Reverses onShowCustomView: the container leaves the decor view, the page
                    // layout returns and the system bars are shown again.
                    val decorView: FrameLayout = window.decorView as FrameLayout
                    decorView.removeView(fullscreenContainer)
                    customView?.keepScreenOn = false
                    binding.cursorLayout.visibility = View.VISIBLE

                    setFullscreen(false)

                    fullscreenContainer = null
                    customView = null
                }

                // The old WebView leaves the layout and is destroyed. The replacement loads the
                // last fully loaded URL, or an empty URL if none has loaded yet. If recreation
                // fails, the activity closes.
                override fun recreateWebView() {
                    try {
                        webView?.stopLoading()
                        webView?.let { oldWebView ->
                            binding.cursorLayout.removeView(oldWebView)
                            oldWebView.destroy()
                        }
                        // Cleared before createWebView assigns the replacement, so no reference to
                        // the destroyed view remains.
                        webView = null
                        createWebView(lastLoadedUrl.orEmpty())
                    } catch (e: Exception) {
                        e0_2.R(
                            applicationContext,
                            getString(R.string.error_while_recreating_webview)
                        )
                        AppLogger.error(e, "Error during reinitialisation WebView")
                        finish()
                    }
                }

                override fun onShowCustomView(view: View) {
                    // A second show request while one is up acts as a hide, and the view passed in
                    // is not shown.
                    if (customView != null) {
                        onHideCustomView()
                        return
                    }

                    customView = view
                    // The full-screen view is wrapped in a CursorLayout and added to the decor
                    // view, so it covers the whole window while the page layout is gone.
                    fullscreenContainer = CursorLayout(this@BrowserActivity)
                    fullscreenContainer?.addView(
                        customView,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )

                    val decorView: FrameLayout = window.decorView as FrameLayout
                    decorView
                        .addView(
                            fullscreenContainer,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                        )
                    customView?.keepScreenOn = true
                    binding.cursorLayout.visibility = View.GONE
                    setFullscreen(true)
                }

                override fun onScrollModeRequested() {
                    val cursorLayout = binding.cursorLayout
                    // postInvalidate schedules the redraw so the cursor layout draws in its new
                    // mode.
                    cursorLayout.isScrollMode = true
                    cursorLayout.postInvalidate()
                }
            })

        // The WebView is attached before loading, and stopLoading cancels anything the constructor
        // may have started.
        binding.cursorLayout.addView(webView)
        webView?.apply {
            stopLoading()
            loadUrl(url)
        }
    }

    /**
     * From API 30 the window's insets controller is used, returning early if there is none:
     * entering hides only the status bars, leaving shows both status and navigation bars. Older
     * versions set FLAG_FULLSCREEN or FLAG_FORCE_NOT_FULLSCREEN instead.
     */
    private fun setFullscreen(fullscreen: Boolean) {
        val window = window
        if (fullscreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsController = window.insetsController ?: return
                insetsController.hide(WindowInsets.Type.statusBars())
                insetsController.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsController = window.insetsController ?: return
                insetsController.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                insetsController.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                )
            }
        }
    }

    /**
     * Hides the panel directly instead of toggling it as onBackPressed does, so calling it with
     * the panel already hidden leaves it hidden; nothing happens while finishing.
     */
    private fun hideBrowseActions() {
        if (!isFinishing) {
            binding.browseActions.fadeOut()
            actionsVisible = false
            // The page takes the D-pad again, as when Back hides the panel.
            binding.cursorLayout.isFocusable = true
            binding.cursorLayout.isFocusableInTouchMode = true
            binding.cursorLayout.requestFocus()
        }
    }

    /**
     * Works on the bookmark loaded for this page, if any, and stops when that bookmark already has
     * both a screenshot and a non-blank favicon URL. Otherwise the title is refreshed, a passed
     * screenshot is converted with e0_2.V, and favIconUrl takes the argument as given, so a
     * screenshot-only call stores an empty string.
     */
    private fun updateBookmarkScreenshot(screenshot: Bitmap? = null, favIconUrl: String = "") {
        val currentBookmark = bookmark ?: return
        if (currentBookmark.screenshot != null) {
            // Nothing to update when both the screenshot and the favicon are known
            val hasFavIcon = !bookmark?.favIconUrl.isNullOrBlank()
            if (hasFavIcon) return
        }
        val updatedBookmark = currentBookmark.copy(
            title = pageTitle,
            screenshot = if (screenshot != null) e0_2.V(screenshot) else currentBookmark.screenshot,
            favIconUrl = favIconUrl,
        )
        viewModel.updateBookmark(updatedBookmark)
    }

    /**
     * Each non-null argument is copied into webTabState, and url also sets favIconUrl from t_2.i.
     * With a screenshot, e0_2.V runs through launchWithCallbacks on Dispatchers.IO and TabManager
     * is told in onComplete; without one it is told at once. While webTabState is null nothing is
     * sent.
     */
    private fun updateTab(title: String? = null, screenshot: Bitmap? = null, url: String? = null) {
        if (title != null) {
            webTabState = webTabState?.copy(title = title)
        }
        if (url != null) {
            webTabState = webTabState?.copy(url = url, favIconUrl = t_2.i(url))
        }
        if (screenshot != null) {
            Dispatchers.Main.launchWithCallbacks(
                actionDispatcher = Dispatchers.IO,
                action = { e0_2.V(screenshot) },
                onSuccess = { encoded -> webTabState = webTabState?.copy(thumbnail = encoded) },
                onComplete = { webTabState?.let { TabManager.updateTab(it, false) } },
            )
        } else {
            webTabState?.let { TabManager.updateTab(it, false) }
        }
    }

    /**
     * Takes the title from the tab state and refreshes everything that shows the tab: tab record,
     * favicon, toolbar style and tab list.
     */
    private fun refreshTabTitle() {
        pageTitle = webTabState?.title.orEmpty()
        updateTab(title = pageTitle)
        updateFavicon()
        updateToolbarStyle()
        refreshUi()
    }

    /**
     * Waits on an IO coroutine, one second when withDelay is set, then draws the WebView on the UI
     * thread and hands the bitmap to callback; finishing before or during the wait skips the
     * capture.
     */
    private fun getScreenshot(
        webView: BrowserWebView,
        withDelay: Boolean,
        callback: (Bitmap) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            if (isFinishing) return@launch

            if (withDelay) delay(1000)

            runOnUiThread {
                // A page closed during the delay is no longer drawn.
                if (!isFinishing && !isDestroyed) callback(webView.drawToBitmap())
            }
        }
    }

    /**
     * Makes state this activity's tab: TabManager listeners are notified, the view model gets the
     * same state, and title, favicon, toolbar style and tab list are refreshed.
     */
    private fun setCurrentTab(state: WebTabState) {
        webTabState = state
        TabManager.notifyTabsChanged(state.isIncognito, false)
        viewModel.tabState = webTabState
        refreshTabTitle()
    }

    /**
     * Incognito tabs get the incognito gradient and incognito styling on the panel; a null tab
     * counts as normal.
     */
    private fun updateToolbarStyle() {
        if (webTabState?.isIncognito == true) {
            binding.browseActions.setBackgroundResource(
                R.drawable.browse_actions_incognito_gradient
            )
        } else {
            binding.browseActions.setBackgroundResource(
                R.drawable.browse_actions_gradient
            )
        }
        val isIncognito = webTabState?.isIncognito == true
        binding.browseActions.setIncognito(isIncognito)
    }

    /**
     * Also passes the favicon URL to the current bookmark, which changes only when that bookmark
     * lacks a screenshot or a favicon.
     */
    private fun updateFavicon() {
        binding.browseActions.apply {
            faviconUrl = webTabState?.favIconUrl
            updateFavicon()
        }
        webTabState?.favIconUrl?.let { url ->
            updateBookmarkScreenshot(favIconUrl = url)
        }
    }

    override fun onTabUpdated(state: WebTabState, isNew: Boolean) {
        if (isNew) state.isIncognito else state.isIncognito
        // Tab changes from TabManager only refresh the panel's tab list.
        refreshUi()
    }

    override fun onTabListChanged(isIncognito: Boolean, notify: Boolean) {
        refreshUi()
    }

    override fun onTabsLoaded(list: List<WebTabState>) {
        refreshUi()
    }

    override fun onSectionChanged(section: SettingsCategory) {}

    override fun onTabClosed() {}

    /**
     * Hides the action bar once the base class has finished setting up the window.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Removed again in onDestroy.
        TabManager.listeners.add(this)
        TabManager.tabsListeners.add(this)
        initialUrl = intent.getStringExtra("url")

        userAgent = intent.getStringExtra("userAgent") ?: userAgent
        val webTabStateId = intent.getLongExtra("webTabStateId", 0)
        val isIncognito = intent.getBooleanExtra("isIncognito", false)

        // The id is searched in the incognito or the regular list depending on the flag; if no tab
        // matches, the miss is logged and the activity finishes.
        val startingTab = if (isIncognito) {
            TabManager.incognitoTabs.firstOrNull { i -> i.id == webTabStateId }
        } else {
            TabManager.tabs.firstOrNull { i -> i.id == webTabStateId }
        }

        if (startingTab != null) {
            setCurrentTab(startingTab)
        } else {
            AppLogger.debug("Failed to find tab by parameters. Id: $webTabStateId | isIncognito: $isIncognito")
            finish()
        }

        // API 33 adds the typed getSerializableExtra; both branches require the extra to be
        // present.
        val historyType = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("historyType", HistoryType::class.java)!!
        } else {
            intent.getSerializableExtra("historyType") as HistoryType
        }

        viewModel.historyType = historyType

        // The spinner stays until a page finishes or is flagged as controlled or insecure.
        setProgressVisible(true)

        // The cursor images are optional: a failure only logs, and a null result keeps the
        // layout's existing cursor.
        try {
            val cursorLayout = binding.cursorLayout
            val defaultCursor = com.bumptech.glide.e_2.q(
                applicationContext,
                e0_2.v(this, R.drawable.ic_cursor_default)
            )
            val clickedCursor = com.bumptech.glide.e_2.r(
                applicationContext,
                e0_2.v(this, R.drawable.ic_cursor_clicked)
            )
            if (defaultCursor != null) cursorLayout.leftCursor = defaultCursor
            if (clickedCursor != null) cursorLayout.rightCursor = clickedCursor
        } catch (e: Exception) {
            AppLogger.error(e, "Failed to load cursors")
        }

        try {
            // A WebView that can't be created ends the activity.
            createWebView(initialUrl.orEmpty())
        } catch (e: Exception) {
            AppLogger.error(e, "Could not initialise WeView")
            finish()
        }

        binding.browseActions.setActionListener(object : ActionListener {
            override fun onCloseClicked() {
                hideBrowseActions()
                // A null section tells the caller the browser was closed without choosing Search
                // or Home.
                finishWithSection(null)
            }

            override fun onSearchClicked() {
                finishWithSection(MainSection.Search)
            }

            override fun onHomeClicked() {
                finishWithSection(MainSection.Home)
            }

            // Flips incognito on the tab and publishes it with TabManager.updateTab(..., true).
            // Turning incognito on keeps the current page, while turning it off reloads
            // pendingUrl, so a tab on page A loads A again in normal mode.
            override fun onIncognitoToggled() {
                val tabState = webTabState
                val updatedTabState = tabState?.copy(isIncognito = !tabState.isIncognito)
                webTabState = updatedTabState
                viewModel.tabState = webTabState
                webTabState?.let { TabManager.updateTab(it, true) }
                updateToolbarStyle()
                refreshUi()
                webView?.applyPrivacyMode(webTabState?.isIncognito == true)
                if (webTabState?.isIncognito == true) {
                    return
                }
                webView?.stopLoading()
                webView?.loadUrl(pendingUrl.orEmpty())
            }

            override fun onUrlEntered(url: String) {
                // Entering the address already shown does nothing. Otherwise initialUrl is set so
                // the bookmark lookup uses the typed URL, and onBackPressed closes the open panel.
                if (url == currentUrl) return
                initialUrl = url
                webView?.apply {
                    stopLoading()
                    loadUrl(url)
                }
                onBackPressed()
            }

            override fun onReloadClicked() {
                webView?.reload()
                hideBrowseActions()
            }

            override fun onTabSelected(tabState: WebTabState) {
                // Choosing the current tab only closes the panel; another tab takes over this
                // activity's WebView and is moved to the front in TabManager.
                if (tabState == webTabState) {
                    onBackPressed()
                } else {
                    webTabState = tabState
                    initialUrl = tabState.url
                    refreshTabTitle()
                    onBackPressed()
                    webView?.apply {
                        stopLoading()
                        loadUrl(tabState.url)
                    }
                    TabManager.moveTabToFront(tabState)
                }
            }

            override fun onBackClicked() {
                // The panel closes even when there is no page to go back to, whereas
                // onForwardClicked keeps it open in that case.
                if (webView?.canGoBack() == true) {
                    webView?.goBack()
                }

                hideBrowseActions()
            }

            override fun onForwardClicked() {
                if (webView?.canGoForward() == true) {
                    webView?.goForward()
                    hideBrowseActions()
                }
            }

            override fun onDarkModeClicked() {
                // Asks for the opposite of what the WebView currently shows; the change reaches
                // the WebView through the settings observer.
                val enableDarkMode = webView?.currentDarkMode != true
                viewModel.updateDarkMode(enableDarkMode)
            }

            override fun onZoomInClicked() {
                // Steps of 10 between 50 and 150: 140 goes to 150, and at 150 the check fails, so
                // nothing changes. Each new value is also saved through updateZoom.
                if (zoomLevel >= 50f && zoomLevel < 150f) {
                    zoomLevel += 10
                    webView?.applyZoomStyle()
                    binding.browseActions.setZoomPercent(zoomLevel.toInt())
                    viewModel.updateZoom(zoomLevel.toInt())
                }
            }

            override fun onZoomOutClicked() {
                // Mirrors zoom in: 60 goes to 50, and at 50 the check fails.
                if (zoomLevel > 50f && zoomLevel <= 150f) {
                    zoomLevel -= 10
                    webView?.applyZoomStyle()
                    binding.browseActions.setZoomPercent(zoomLevel.toInt())
                    viewModel.updateZoom(zoomLevel.toInt())
                }
            }

            override fun onBookmarkClicked() {
                viewModel.addToBookmarks(pageTitle, currentUrl.orEmpty(), null)
            }

            override fun onScreenshotClicked() {
                // Captured without a delay because the page is already on screen.
                webView?.let { safeWebView ->
                    getScreenshot(safeWebView, false) { bitmap ->
                        if (!isFinishing) {
                            runOnUiThread {
                                viewModel.onDownloadScreenshot(
                                    this@BrowserActivity, safeWebView, bitmap,
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun getDownloadSize(downloadId: Long): Long {
        val downloadManager =
            applicationContext.getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query().setFilterById(downloadId)
        val c: Cursor = downloadManager.query(query)
        var fileSize = 0L

        if (c.moveToFirst()) {
            val columnIndex: Int = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            fileSize= c.getLong(columnIndex)
        }
        c.close()
        return fileSize
    }

    /**
     * Clears references held by the WebView, the panel and the cursor layout, and unregisters the
     * TabManager listeners and the result launchers before super.onDestroy. The download receiver
     * is unregistered only if a download registered it.
     */
    override fun onDestroy() {
        webView?.apply {
            stopLoading()
            downloadListener = null
            resultMsg = null
        }
        webView = null
        TabManager.listeners.remove(this)
        TabManager.tabsListeners.remove(this)

        binding.cursorLayout.apply {
            leftCursor = null
            rightCursor = null
            pointerImage = null
        }

        binding.browseActions.apply {
            storageDestroyed = true
            toolsLayout = null
            viewBinding.urlList.adapter = null
            faviconUrl = null
            fadeAnimation = null
            clearAnimation()
        }
        fullscreenContainer = null

        if (downloadReceiverRegistered) {
            unregisterDownloadReceiver()
        }

        filePickerLauncher?.unregister()
        filePickerLauncher = null
        connectionNotSecureLauncher?.unregister()
        connectionNotSecureLauncher = null
        siteControlledLauncher?.unregister()
        siteControlledLauncher = null
        webTabState = null

        super.onDestroy()
    }

    private fun refreshUi() {
        // Posted with runOnUiThread, so callers on other threads still update the panel on the
        // main thread.
        runOnUiThread { binding.browseActions.updateTabs() }
    }

    private fun setProgressVisible(visible: Boolean) {
        // Skipped while finishing, so late page callbacks don't touch the layout.
        if (isFinishing) return
        binding.progressLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Errors from unregisterReceiver are only logged; the field and the flag are cleared in any
     * case.
     */
    private fun unregisterDownloadReceiver() {
        try {
            downloadReceiver?.let { receiver ->
                unregisterReceiver(receiver)
            }
        } catch (e: Exception) {
            AppLogger.error(e, "Failed to unregister downloadReceiver")
        }
        downloadReceiver = null
        downloadReceiverRegistered = false
    }

    /**
     * super is not called, so Back never closes the activity by itself; leaving goes through
     * finishWithSection.
     */
    override fun onBackPressed() {
        if (isFinishing) return

        // In finger mode, Back ends the simulated touch: ACTION_UP is injected at the current
        // touch point, then long-click and scroll mode are cleared.
        if (binding.cursorLayout.fingerMode) {
            val pointerLayout = binding.cursorLayout
            val touchPoint = pointerLayout.touchPoint
            pointerLayout.injectTouch(touchPoint.x, touchPoint.y, MotionEvent.ACTION_UP)
            pointerLayout.isLongClick = false
            pointerLayout.isScrollMode = false
            pointerLayout.postInvalidate()
        } else {
            val browseActionsView = binding.browseActions

            if (!actionsVisible) {
                browseActionsView.fadeIn()
            } else {
                browseActionsView.fadeOut()
            }
            actionsVisible = !actionsVisible
            // Focusability follows the panel: while it is visible the page can't take focus and
            // the panel's back button gets it.
            binding.cursorLayout.isFocusable = !actionsVisible
            binding.cursorLayout.isFocusableInTouchMode = !actionsVisible

            if (actionsVisible) {
                binding.browseActions.viewBinding.backButton.requestFocus()
            } else binding.cursorLayout.requestFocus()
        }
    }

    /**
     * Returns RESULT_OK with the chosen section, null for a plain close, and the current tab
     * state, then finishes.
     */
    fun finishWithSection(section: MainSection?) {
        val intent = Intent()
        intent.run {
            putExtra("section", section)
            putExtra("webTabState", webTabState)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
