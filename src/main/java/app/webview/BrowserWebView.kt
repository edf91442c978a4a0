/*
 * A WebView subclass that sets up its settings, clients, long-press handling and blob download
 * bridge as it is built. The init block applies the settings and privacy mode. It then installs a
 * page client whose finish callback injects a click script for blob: links, plus a chrome client,
 * a download listener and the OpenBrowser JavaScript interface that the script calls. onTouchEvent
 * records the last press position, and showLinkPopup uses it to place the link menu that
 * HitTestLongClickListener opens on a long press. When built from a BrowserHost, the adapter's
 * webView is assigned only after the primary constructor and init have finished.
 */
package app.webview

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.tv.browser.open.R
import java.util.Locale

class BrowserWebView(context: Context,privacyMode:Boolean,userAgent:String,owner: WebViewHost): WebView(context) {
    @JvmField
    public val callback=owner;

    /** A page host as BrowserActivity implements it (see BrowserHostAdapter). */
    constructor(context: Context, privacyMode: Boolean, userAgent: String, host: BrowserHost) :
        this(context, privacyMode, userAgent, BrowserHostAdapter(host) as WebViewHost) {
        (callback as BrowserHostAdapter).webView = this
    }

    /** The form SingleWewViewActivity calls, with its own host. */
    constructor(context: Context, incognitoMode: Boolean, userAgentString: String, observer: WebViewHost, @Suppress("UNUSED_PARAMETER") named: Unit = Unit) :
        this(context, incognitoMode, userAgentString, observer)

    /** The dark mode last applied to this page's settings. */
    var currentDarkMode: Boolean
        get() = darkMode
        set(value) = setDarkMode(value)

    /** The message of a pending new-window request, dropped with the page. */
    var resultMsg: android.os.Message? = null

    /** The download listener set on this page (WebView has no getter for it). */
    @set:JvmName("assignDownloadListener")
    var downloadListener: android.webkit.DownloadListener? = null
        set(value) {
            // Storing the value keeps it readable, since WebView offers no getter. The setter is
            // renamed on the JVM because its default name would clash with
            // WebView.setDownloadListener. The DownloadHandler installed in setupWebViewUiEvents
            // does not go through this property, so it reads null until it is assigned.
            field = value
            setDownloadListener(value)
        }

    /** The page client, for the retry after an accepted SSL warning. */
    val pageClient: CustomWebViewClient?
        get() = client

    /**
     * Ends the page's pending file choice once ActivityResultHandler (mode 2) has answered it (a
     * pick with the file, anything else with null), so that the page can open the chooser again.
     */
    fun onFileChosen(resultCode: Int, data: android.content.Intent?) {
        chromeClient?.fileChooserCallback = null
    }
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these fields must
     * stay above the init block; declared below it, their initial values would overwrite the
     * client and chromeClient that init has just set.
     */
    private var touchX=0;
    private var touchY=0;
    private var darkMode=false
    private var client:CustomWebViewClient?=null
    var chromeClient:CustomWebChromeClient?=null
    private fun setupWebViewClient() {
        // once a page has finished loading, intercept clicks on blob: links and hand their data to the OpenBrowser JS interface
        webViewClient = CustomWebViewClient(callback, object : CustomWebViewClient.PageFinishedCallback {
            override fun onFinished() {
                // The window.openBrowserClicksListener guard stops repeated finish callbacks on
                // the same document from adding the listener twice. A click on a blob: anchor is
                // cancelled, and the blob is fetched by XHR and read as a data URL. It is then
                // passed with the anchor's download name, href and MIME type to
                // OpenBrowser.takeBlobDownloadData; responses other than status 200 are dropped.
                this@BrowserWebView.evaluateJavascript("""
                    if (!window.openBrowserClicksListener) {
                        window.openBrowserClicksListener = function(e){
                            if (e.target.tagName.toUpperCase() == "A" && e.target.attributes.href.value.toLowerCase().startsWith("blob:")) {
                                var fileName = e.target.download;
                                var url = e.target.attributes.href.value;
                                var xhr=new XMLHttpRequest();
                                xhr.open('GET', e.target.attributes.href.value, true);
                                xhr.responseType = 'blob';
                                xhr.onload = function(e) {
                                    if (this.status == 200) {
                                        var blob = this.response;
                                        var reader = new FileReader();
                                        reader.readAsDataURL(blob);
                                        reader.onloadend = function() {
                                            base64data = reader.result;
                                            OpenBrowser.takeBlobDownloadData(base64data, fileName, url, blob.type);
                                        }
                                    }
                                };
                                xhr.send();
                                e.stopPropagation();
                                e.preventDefault();
                            }
                        };
                        document.addEventListener("click", window.openBrowserClicksListener);
                    }""".trimIndent(),null)
            }
        }).also { client = it }
    }
    private fun setupWebViewUiEvents(){
        // The chrome client is kept in chromeClient so that onFileChosen can clear its pending
        // file-chooser callback.
        webChromeClient= CustomWebChromeClient(callback).also { chromeClient = it };
        setDownloadListener(DownloadHandler(this));
        // The page script of setupWebViewClient hands blob: downloads to this interface.
        addJavascriptInterface(BlobDownloadHandler(this), "OpenBrowser")
    }
    fun showLinkPopup(url:String){
        var fixedUrl=url;
        if (fixedUrl.startsWith("\"") && fixedUrl.endsWith("\"")) fixedUrl = fixedUrl.substring(1, fixedUrl.length - 1)
        val lowerUrl = fixedUrl.lowercase(Locale.ROOT);
        // Only http and https URLs get the menu, matched case-insensitively through the
        // Locale.ROOT lowercase copy; the popup still receives the original casing.
        if (
            lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")
        ) {
            val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.layout_popup,
                null
            )
            val popup = PopupWindow(context)
            popup.contentView = view
            popup.isFocusable = true
            popup.setBackgroundDrawable(BitmapDrawable())
            // The menu opens at the last ACTION_DOWN or ACTION_UP position recorded by
            // onTouchEvent.
            popup.showAtLocation(this, Gravity.NO_GRAVITY, touchX, touchY)
            val image1 = view.findViewById<ImageView>(R.id.imageNewTab)
            val title1 = view.findViewById<TextView>(R.id.titleNewTab)
            val btn1 = view.findViewById<View>(R.id.btnOpenInNewTab)
            // Each of the three rows gives the same index (0, 1 or 2) to its click and focus
            // listeners, together with the cleaned URL and this popup.
            btn1.setOnClickListener(PopupClickListener(this, fixedUrl,popup, 0))
            btn1.setOnFocusChangeListener(FocusTintListener(image1,title1,0))
            val image2 = view.findViewById<ImageView>(R.id.imageAddToBookmark)
            val title2 = view.findViewById<TextView>(R.id.titleAddToBookmark)
            val btn2 = view.findViewById<View>(R.id.btnAddToBookmark)
            btn2.setOnClickListener(PopupClickListener(this, fixedUrl,popup, 1))
            btn2.setOnFocusChangeListener(FocusTintListener(image2,title2,1))
            val image3 = view.findViewById<ImageView>(R.id.imageOpenIncognito)
            val title3 = view.findViewById<TextView>(R.id.titleOpenIncognito)
            val btn3 = view.findViewById<View>(R.id.btnOpenIncognito)
            btn3.setOnClickListener(PopupClickListener(this, fixedUrl,popup, 2))
            btn3.setOnFocusChangeListener(FocusTintListener(image3,title3,2))
        }
    }

    init {
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        settings.javaScriptEnabled = true
        settings.databaseEnabled = true
        settings.useWideViewPort = true;
        settings.loadWithOverviewMode = true;
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true;
        settings.displayZoomControls = false;
        settings.setSupportZoom(true);
        // Content URIs are blocked and file: URLs are allowed, but pages loaded from file: may not
        // read other files or reach other origins.
        settings.allowContentAccess = false
        settings.mediaPlaybackRequiresUserGesture = false
        settings.setGeolocationEnabled(true);
        // Scripts cannot open windows without a user gesture, while multiple-window support sends
        // such requests to the chrome client instead of loading them in this view.
        settings.javaScriptCanOpenWindowsAutomatically = false;
        settings.setSupportMultipleWindows(true)
        settings.setNeedInitialFocus(false);
        // A scale of 0 leaves the initial zoom to WebView's default, working together with wide
        // viewport and overview mode.
        setInitialScale(0);
        settings.allowFileAccess=true
        settings.allowFileAccessFromFileURLs=false
        settings.allowUniversalAccessFromFileURLs=false
        settings.domStorageEnabled=true;
        // WebSettings.safeBrowsingEnabled exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
            settings.safeBrowsingEnabled=true;
        settings.userAgentString=userAgent
        applyPrivacyMode(privacyMode);
        setOnLongClickListener(HitTestLongClickListener(this))
        setupWebViewClient();
        setupWebViewUiEvents();
    }
    fun applyZoomStyle(){
        // Each call appends a new style element that sets body zoom to the host's zoom value
        // divided by 100; a later element wins over earlier ones because their selectors match
        // equally. The page must have a document head when this runs.
        evaluateJavascript("var style = document.createElement('style'); " +
                "style.innerHTML = '" +
                "body{zoom:${callback.getZoom() / 100};}" +
                "'; " +
                "document.head.appendChild(style);"
            ,null);
    }
    override fun loadUrl(url: String) {

        // The client is told the requested URI before loading starts; loads made through other
        // WebView methods leave currentUri unchanged.
        client?.currentUri=Uri.parse(url);
        super.loadUrl(url)
    }
    public fun applyPrivacyMode(privacyMode: Boolean){
        if (privacyMode){
            // CookieManager is a single instance for the whole app, so turning cookies off here
            // affects every WebView in the process, not just this page.
            CookieManager.getInstance().setAcceptCookie(false)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE;
            // History and form data are cleared only when entering privacy mode; switching back
            // restores cookies and caching but nothing that was cleared here.
            clearHistory()
            clearFormData()
        }
        else {
            CookieManager.getInstance().setAcceptCookie(true)
            settings.cacheMode = WebSettings.LOAD_DEFAULT;
        }
        settings.savePassword=!privacyMode;
        settings.saveFormData=!privacyMode;
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Masking with ACTION_MASK drops the pointer-index bits, so only the first finger going
        // down or the last one lifting updates the point, in view coordinates. The event always
        // continues to WebView's own handling.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_DOWN || event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            touchX=event.x.toInt()
            touchY=event.y.toInt()
        }
        return super.onTouchEvent(event)
    }
    fun setDarkMode(darkMode:Boolean){
        // Only the flag is stored here; currentDarkMode reads it back.
        this.darkMode=darkMode;
    }
}
