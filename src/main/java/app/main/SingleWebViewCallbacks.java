/*
 * Answers the web view host callbacks for SingleWewViewActivity with fixed, mostly empty
 * behaviour. Page, navigation, window, view and download events are accepted and dropped, and
 * several of them only reject null arguments. Request blocking defers to the ad-block list.
 * Interception, do-not-track and WebRTC blocking are all reported as on, the zoom is a constant,
 * and the context handed out is the application's. The activity reference serves only to reach
 * that context.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.tv.browser.open.SingleWewViewActivity;

import app.webview.WebViewHost;
import kotlin.jvm.internal.Intrinsics;

public final class SingleWebViewCallbacks implements WebViewHost {

    public final SingleWewViewActivity activity;

    public SingleWebViewCallbacks(SingleWewViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished() {
    }

    @Override
    public final void setProgress(int progress) {
    }

    @Override
    public final void setPageTitle(String title) {
        // The null check is this method's only effect, so a null title throws while any other
        // title is ignored.
        Intrinsics.checkNotNullParameter(title, "title");
    }

    @Override
    public final void setFavicon(Bitmap icon) {
        // As with the title, a null icon throws and any other icon is dropped.
        Intrinsics.checkNotNullParameter(icon, "icon");
    }

    @Override
    public final void onPageStarted(String url) {
    }

    @Override
    public final void onUrlNavigation(String url) {
    }

    @Override
    public final void openUrl(String url) {
    }

    @Override
    public final void openUrlInNewTab(String url) {
    }

    @Override
    public final void copyUrl(String url) {
    }

    @Override
    public final void onNewWindowRequest() {
    }

    @Override
    public final void onCloseWindow(WebView window) {
        // Only rejects a null window; the window itself is left untouched.
        Intrinsics.checkNotNullParameter(window, "window");
    }

    @Override
    public final void showSslError(String error) {
    }

    @Override
    public final boolean shouldBlockRequest(WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // This host adds no blocking rules of its own. The ad-block list alone decides whether each
        // request is blocked.
        return adblock.AdBlockKt.shouldBlockRequest(request);
    }

    @Override
    public final boolean isInterceptEnabled() {
        // Reported as on for every page, regardless of any setting.
        return true;
    }

    @Override
    public final boolean shouldSendDnt() {
        // Fixed at true; no setting can turn it off for this host.
        return true;
    }

    @Override
    public final boolean isWebRtcBlocked() {
        // Fixed at true for this host as well.
        return true;
    }

    @Override
    public final float getZoom() {
        // A constant value that does not depend on any setting or page.
        return 100.0f;
    }

    @Override
    public final void showCustomView(View view) {
        // Rejects a null view, and the view is never shown.
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void hideCustomView() {
    }

    @Override
    public final void onScrollModeRequested() {
    }

    @Override
    public final void handlePermissions(String[] permissions) {
    }

    @Override
    public final Context getContext() {
        // Returns the application context rather than the activity, so callers that keep it do not
        // keep the activity alive.
        return this.activity.getApplicationContext();
    }

    @Override
    public final void onRenderCrash() {
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Only these three arguments are null-checked; mimeType may be null, and no download
        // starts.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(contentDisposition, "contentDisposition");
    }

    @Override
    public final boolean startFileChooser(Intent intent) {
        // Always reports false, and no chooser is opened.
        return false;
    }
}
