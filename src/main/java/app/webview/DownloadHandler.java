/*
 * Forwards WebView download requests to the host of a BrowserWebView, dropping any whose URL
 * starts with blob:.
 */
package app.webview;

import android.webkit.DownloadListener;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadHandler implements DownloadListener {

    public final BrowserWebView webView;

    public DownloadHandler(BrowserWebView browserWebView) {
        this.webView = browserWebView;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        BrowserWebView browserWebView = this.webView;
        Intrinsics.checkNotNullParameter(browserWebView, "this$0");
        Intrinsics.checkNotNullExpressionValue(url, "url");
        // The prefix test is case-sensitive. A blob: URL never reaches the host, while an https
        // URL is forwarded with its user agent, content disposition, MIME type and length.
        if (!kotlin.text.StringsKt.startsWith(url, "blob:", false)) {
            WebViewHost webViewHost = browserWebView.callback;
            Intrinsics.checkNotNullExpressionValue(userAgent, "userAgent");
            Intrinsics.checkNotNullExpressionValue(contentDisposition, "contentDisposition");
            webViewHost.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }
}
