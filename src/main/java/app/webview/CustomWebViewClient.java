/*
 * Handles page-load events for a browser WebView, reporting page start and finish, favicons,
 * navigation and render crashes to a WebViewHost and a PageFinishedCallback. It also applies host
 * settings during loading: injected zoom CSS, a script that stubs WebRTC peer-connection methods,
 * request blocking, and a DNT header on overridden navigations. currentUri is set on navigation
 * and page start, and it lets onReceivedSslError report only errors from the page's own host.
 * pendingSslError remembers the last reported error so that a later matching one can proceed while
 * ignoreSslErrors is true.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

import common.util.e0_2;
import kotlin.jvm.internal.Intrinsics;

public final class CustomWebViewClient extends WebViewClient {
    public final PageFinishedCallback callback;
    public Uri currentUri;
    public final WebViewHost host;
    public SslError pendingSslError;

    public CustomWebViewClient(WebViewHost host, PageFinishedCallback callback) {
        this.host = host;
        this.callback = callback;
        // Do Not Track header sent with overridden page loads
        kotlin.Pair[] headers = {new kotlin.Pair<>("DNT", "1")};
        HashMap<String, String> map = new HashMap<>(e0_2.L(1));
        kotlin.collections.MapsKt.putAll(map, headers);
        // The single-entry header map is built once and reused for every overridden load.
        this.extraHeaders = map;
    }

    @Override // android.webkit.WebViewClient
    public void onLoadResource(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Runs on every resource load, so another style element is appended each time. getZoom is
        // treated as a percentage: a value of 125 becomes body{zoom:1.25;}.
        view.evaluateJavascript("var style = document.createElement('style'); style.innerHTML = '" + ("body{zoom:" + (this.host.getZoom() / 100) + ";}") + "'; document.head.appendChild(style);", null);
        super.onLoadResource(view, url);
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewHost webViewHost = this.host;
        if (view != null) {
            view.getFavicon();
        }
        // The host is told before the PageFinishedCallback.
        webViewHost.onPageFinished();
        this.callback.onFinished();
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onPageStarted(view, url, favicon);
        // A null favicon leaves the host's current icon as it was.
        if (favicon != null) {
            this.host.setFavicon(favicon);
        }
        if (this.host.isWebRtcBlocked()) {
            // Replaces the four listed webkitRTCPeerConnection prototype methods with functions
            // that log and return null, only while the host blocks WebRTC.
            view.evaluateJavascript("['createOffer', 'createAnswer','setLocalDescription', 'setRemoteDescription'].forEach(function(method) {\n    webkitRTCPeerConnection.prototype[method] = function() {\n      console.log('webRTC snoop');\n      return null;\n    };\n  });", null);
        }
        // Recorded so that SSL errors during this page are compared against its host.
        this.currentUri = Uri.parse(url);
        this.host.onPageStarted(url);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(error, "error");
        // An error goes through only when ignoring is on and it matches the error the host was
        // last shown, by host and certificate.
        if (this.ignoreSslErrors && isAcceptedSslError(error)) {
            handler.proceed();
            return;
        }
        // The load is cancelled first, so it fails even when the host is then asked to show the
        // error.
        handler.cancel();
        String url = error.getUrl();
        if (url == null) {
            return;
        }
        Uri uri = this.currentUri;
        // Errors from a different host, such as a subresource on another domain, are cancelled
        // silently, and so are errors arriving before any page has started.
        if (uri == null || !Intrinsics.areEqual(Uri.parse(url).getHost(), uri.getHost())) {
            return;
        }
        // Remembered so that isAcceptedSslError can match a later error with the same host and
        // certificate.
        this.pendingSslError = error;
        this.host.showSslError(url);
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        timber.log.Timber.d("Render process gone: " + detail);
        // Only a crash is handled. Returning true tells WebView the app dealt with it, and any
        // other end goes to the default handling.
        if (view != null && detail != null && detail.didCrash()) {
            this.host.onRenderCrash();
            return true;
        }
        return super.onRenderProcessGone(view, detail);
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        if (!this.host.isInterceptEnabled()) {
            return super.shouldInterceptRequest(view, request);
        }
        // A blocked request gets an empty text/plain response with no body instead of the real
        // resource.
        return this.host.shouldBlockRequest(request) ? new WebResourceResponse("text/plain", "utf-8", null) : super.shouldInterceptRequest(view, request);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        if (this.host.shouldSendDnt()) {
            // With DNT on, the target is loaded here with the extra header.
            view.loadUrl(request.getUrl().toString(), this.extraHeaders);
        }
        // Moved to the target before the page starts, so SSL errors during this navigation compare
        // against the new host.
        this.currentUri = request.getUrl();
        WebViewHost webViewHost = this.host;
        String string = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(string, "request.url.toString()");
        webViewHost.onUrlNavigation(string);
        // Always true, so WebView never starts the navigation itself; without DNT this method
        // starts no load.
        return true;
    }

    /**
     * True only when both errors have URLs with the same host and both certificates exist and give
     * identical strings. Any null gives false.
     */
    private boolean isAcceptedSslError(SslError error) {
        SslError accepted = this.pendingSslError;
        if (accepted == null || accepted.getUrl() == null || error.getUrl() == null) {
            return false;
        }
        if (!Intrinsics.areEqual(Uri.parse(accepted.getUrl()).getHost(), Uri.parse(error.getUrl()).getHost())) {
            return false;
        }
        SslCertificate acceptedCert = accepted.getCertificate();
        SslCertificate cert = error.getCertificate();
        return acceptedCert != null && cert != null && acceptedCert.toString().equals(cert.toString());
    }

    public final HashMap<String, String> extraHeaders;

    /**
     * While false, every SSL error is cancelled.
     */
    public boolean ignoreSslErrors;

    /**
     * Notified on each page finish, after the host's onPageFinished.
     */
    public interface PageFinishedCallback {
        void onFinished();
    }
}
