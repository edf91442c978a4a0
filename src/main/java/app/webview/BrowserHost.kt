package app.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * The page host under the names BrowserActivity implements it by. BrowserWebView hands it to its
 * clients as a WebViewHost through BrowserHostAdapter, which maps each client call to one of
 * these.
 */
interface BrowserHost {
    val context: Context?
    fun onCreateWindow(window: WebView)
    fun onPageLoadStarted(url: String?)
    fun onLinkSelected(url: String?)
    fun onReceivedTitle(title: String)
    fun isWebRtcEnabled(): Boolean
    fun isTrackingBlocked(): Boolean
    fun onBookmarkRequested(url: String?)
    fun openIncognitoTab(url: String?)
    fun openTab(url: String?)
    fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String?, contentLength: Long)
    fun currentZoomLevel(): Float
    fun onConnectionNotSecure(url: String?)
    fun shouldBlockRequest(request: WebResourceRequest): Boolean
    fun onPageFinished()
    fun onProgressChanged(progress: Int)
    fun onPermissionsRequested(permissions: Array<String>?)
    fun isAdBlockEnabled(): Boolean
    fun onCloseWindow()
    fun onReceivedIcon(icon: Bitmap)
    fun openFileChooser(intent: Intent): Boolean
    fun onHideCustomView()
    fun recreateWebView()
    fun onShowCustomView(view: View)
    fun onScrollModeRequested()
}

/**
 * A BrowserHost seen as the WebViewHost that the clients call. The link popup's buttons go by
 * their ids: "open in new tab" (openUrl) opens a tab, "add to bookmark" (openUrlInNewTab) adds
 * the bookmark, "open incognito" (copyUrl) opens an incognito tab. A long press outside a link
 * (reload) turns on the pointer's scroll mode.
 */
class BrowserHostAdapter(private val host: BrowserHost) : WebViewHost {

    /** The web view this host serves, for the new-window request. */
    var webView: WebView? = null

    override fun getContext(): Context? = host.context
    override fun onUrlNavigation(url: String) = host.onLinkSelected(url)
    override fun onPageStarted(url: String?) = host.onPageLoadStarted(url)
    override fun onPageFinished() = host.onPageFinished()
    override fun copyUrl(url: String?) = host.openIncognitoTab(url)
    override fun setPageTitle(title: String) = host.onReceivedTitle(title)
    override fun setProgress(progress: Int) = host.onProgressChanged(progress)
    override fun hideCustomView() = host.onHideCustomView()
    override fun showCustomView(view: View) = host.onShowCustomView(view)
    override fun showSslError(url: String?) = host.onConnectionNotSecure(url)
    override fun handlePermissions(permission: Array<String>?) = host.onPermissionsRequested(permission)
    override fun shouldBlockRequest(request: WebResourceRequest): Boolean = host.shouldBlockRequest(request)
    override fun isInterceptEnabled(): Boolean = host.isAdBlockEnabled()
    override fun isWebRtcBlocked(): Boolean = host.isWebRtcEnabled()
    override fun shouldSendDnt(): Boolean = host.isTrackingBlocked()
    override fun getZoom(): Float = host.currentZoomLevel()
    override fun onNewWindowRequest() {
        webView?.let { host.onCreateWindow(it) }
    }
    override fun onCloseWindow(window: WebView?) = host.onCloseWindow()
    override fun setFavicon(icon: Bitmap) = host.onReceivedIcon(icon)
    override fun startFileChooser(intent: Intent): Boolean = host.openFileChooser(intent)
    override fun onRenderCrash() = host.recreateWebView()
    override fun onScrollModeRequested() = host.onScrollModeRequested()
    override fun openUrlInNewTab(url: String?) = host.onBookmarkRequested(url)
    override fun openUrl(url: String?) = host.openTab(url)
    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String?, contentLength: Long) =
        host.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
}
