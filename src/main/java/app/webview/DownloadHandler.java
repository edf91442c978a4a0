package app.webview;

import android.webkit.DownloadListener;

/**
 * Forwards downloads to the host.
 */
public final class DownloadHandler implements DownloadListener {

    public final BrowserWebView webView;

    public DownloadHandler(BrowserWebView browserWebView) {
        this.webView = browserWebView;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        BrowserWebView browserWebView = this.webView;
        u.c_2.i(browserWebView, "this$0");
        u.c_2.h(url, "url");
        // A URL that passes the "blob:" check is dropped without notice. Every other download goes
        // to the host, with mimetype possibly null.
        if (!kotlin.text.StringsKt.startsWith(url, "blob:", false)) {
            WebViewHost webViewHost = browserWebView.callback;
            u.c_2.h(userAgent, "userAgent");
            u.c_2.h(contentDisposition, "contentDisposition");
            webViewHost.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }
}
