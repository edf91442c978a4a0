/*
 * Callbacks a browser tab supplies to its WebView helpers. CustomWebChromeClient,
 * CustomWebViewClient and DownloadHandler report events through it and read its settings for
 * interception, WebRTC blocking, DNT and zoom.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface WebViewHost {
    // Context
    Context getContext();

    // Navigation
    void onUrlNavigation(String url);
    void onPageStarted(String url);
    void onPageFinished();

    // URL/Title
    void copyUrl(String url);
    void setPageTitle(String title);

    // Progress
    void setProgress(int progress);

    // Custom views (fullscreen video)
    void hideCustomView();
    void showCustomView(View view);

    // SSL
    void showSslError(String url);

    // Permissions
    void handlePermissions(String[] permission);

    // Content blocking
    boolean shouldBlockRequest(WebResourceRequest request);
    /**
     * Gates both request blocking in shouldInterceptRequest and the dropping of non-gesture popups
     * in onCreateWindow.
     */
    boolean isInterceptEnabled();

    // Settings
    boolean isWebRtcBlocked();
    boolean shouldSendDnt();
    /**
     * A percentage; CustomWebViewClient divides it by 100 to build the CSS zoom value.
     */
    float getZoom();

    // Windows
    void onNewWindowRequest();
    /**
     * Receives the WebView that asked to close.
     */
    void onCloseWindow(WebView window);

    // Favicon
    void setFavicon(Bitmap icon);

    // File chooser
    boolean startFileChooser(Intent intent);

    // Crash recovery
    void onRenderCrash();
    void onScrollModeRequested();

    // Opening in new tab
    void openUrlInNewTab(String url);

    // Opening in this tab
    void openUrl(String url);

    // Downloads
    void onDownloadStart(String url, String userAgent,
                         String contentDisposition, String mimetype,
                         long contentLength);
}
