/*
 * Routes results of activities launched from a BrowserActivity, choosing a branch by the mode
 * fixed at construction. Modes 0 and 1 handle a result that may ask to open security settings or
 * the home section; they may update TabManager, then finish the activity or keep it. Mode 1 can
 * also reload the page with SSL errors ignored. Any other mode passes a picked file to the web
 * page's pending file chooser callback. The handler only reads and writes fields of the
 * BrowserActivity it holds, so the activity's webView, webTabState and URL fields must be set
 * before a result arrives.
 */
package app.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import com.tv.browser.open.browse.BrowserActivity;
import com.tv.browser.open.common.model.WebTabState;

import app.profile.SettingsCategory;
import app.main2.MainSection;
import app.main2.TabManager;
import app.webview.BrowserWebView;
import app.webview.CustomWebChromeClient;
import app.webview.CustomWebViewClient;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Chooses the branch in onActivityResult: 0, 1, or any other value for the file chooser path.
     */
    public final int mode;
    public final BrowserActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        switch (mode) {
            case 0: {
                BrowserActivity browserActivity = activity;
                ActivityResult result = (ActivityResult) obj;
                BrowserActivity.Launcher launcher = BrowserActivity.Launcher;
                // Throws if the handler was built with a null activity, before any field is read.
                Intrinsics.checkNotNullParameter(browserActivity, "this$0");
                int resultCode = result.getResultCode();
                // An OK result with openSecurity or openHome closes the tab and
                // finishes. An OK result with neither extra returns and keeps the activity. Any
                // other result code finishes at once.
                if (resultCode == Activity.RESULT_OK) {
                    // openSecurity is tested before openHome, so when both extras are true only
                    // the security branch runs. That branch notifies the Security section before
                    // closing the tab, then falls through to finish().
                    if (result.getData() != null && result.getData().getBooleanExtra("openSecurity", false)) {
                        TabManager.INSTANCE.notifySectionChanged(SettingsCategory.Security);
                        WebTabState state = browserActivity.webTabState;
                        if (state != null) {
                            TabManager.INSTANCE.closeTab(state);
                        }
                    } else if (result.getData() != null && result.getData().getBooleanExtra("openHome", false)) {
                        WebTabState state = browserActivity.webTabState;
                        if (state != null) {
                            TabManager.INSTANCE.closeTab(state);
                        }
                        // After finishWithSection the code still reaches finish() below, so the
                        // activity receives both calls.
                        browserActivity.finishWithSection(MainSection.Home);
                    } else {
                        return;
                    }
                }
                browserActivity.finish();
                return;
            }
            // Same as mode 0, plus a third extra, acceptRiskAndContinue, which reloads the page
            // instead of finishing. Example: RESULT_OK with acceptRiskAndContinue=true and no
            // other extra sets the flag, reloads and returns, leaving the activity open;
            // RESULT_CANCELED finishes it.
            case 1: {
                BrowserActivity browserActivity = activity;
                ActivityResult result = (ActivityResult) obj;
                BrowserActivity.Launcher launcher = BrowserActivity.Launcher;
                Intrinsics.checkNotNullParameter(browserActivity, "this$0");
                int resultCode = result.getResultCode();
                // An OK result with null data matches no branch and returns without finishing.
                if (resultCode == Activity.RESULT_OK) {
                    if (result.getData() != null && result.getData().getBooleanExtra("openSecurity", false)) {
                        TabManager.INSTANCE.notifySectionChanged(SettingsCategory.Security);
                        WebTabState state = browserActivity.webTabState;
                        if (state != null) {
                            TabManager.INSTANCE.closeTab(state);
                        }
                    } else if (result.getData() != null && result.getData().getBooleanExtra("openHome", false)) {
                        WebTabState state = browserActivity.webTabState;
                        if (state != null) {
                            TabManager.INSTANCE.closeTab(state);
                        }
                        browserActivity.finishWithSection(MainSection.Home);
                    } else if (result.getData() != null && result.getData().getBooleanExtra("acceptRiskAndContinue", false)) {
                        BrowserWebView webView = browserActivity.webView;
                        if (webView != null) {
                            CustomWebViewClient client = webView.getPageClient();
                            if (client != null) {
                                // Set before stopLoading and loadUrl, so the reload below starts
                                // with the flag already on in this client.
                                client.ignoreSslErrors = true;
                            }
                        }
                        if (webView != null) {
                            // Stops the load in progress before the same page is loaded again.
                            webView.stopLoading();
                        }
                        BrowserWebView webView2 = browserActivity.webView;
                        if (webView2 != null) {
                            // Prefers the URL recorded as insecure, then the current URL, then the
                            // empty string, so loadUrl is never passed null.
                            String url = browserActivity.insecureUrl;
                            if (url == null) {
                                url = browserActivity.currentUrl;
                                if (url == null) {
                                    url = "";
                                }
                            }
                            webView2.loadUrl(url);
                        }
                        return;
                    } else {
                        return;
                    }
                }
                browserActivity.finish();
                return;
            }
            default: {
                BrowserActivity browserActivity = activity;
                ActivityResult result = (ActivityResult) obj;
                BrowserActivity.Launcher launcher = BrowserActivity.Launcher;
                Intrinsics.checkNotNullParameter(browserActivity, "this$0");
                // Only an OK result with a data URI reaches the chooser, as a one-element array.
                // Otherwise the pending callback receives null.
                BrowserWebView webView = browserActivity.webView;
                if (webView != null) {
                    CustomWebChromeClient chromeClient = webView.getChromeClient();
                    if (chromeClient != null) {
                        // Acts only when a chooser callback is pending. With no web view, chrome
                        // client or callback, the result is dropped.
                        ValueCallback<Uri[]> filePathCallback = chromeClient.fileChooserCallback;
                        if (filePathCallback != null) {
                            Intent data = result.getData();
                            // Example: RESULT_OK with an Intent whose getData() is a URI gives new
                            // Uri[]{uri}. Only that one URI is read, even if the Intent carries
                            // others.
                            if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null) {
                                Uri[] uris = new Uri[1];
                                Uri selected = data.getData();
                                Intrinsics.checkNotNull(selected);
                                uris[0] = selected;
                                filePathCallback.onReceiveValue(uris);
                            } else {
                                filePathCallback.onReceiveValue(null);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Both fields are final, so a handler keeps one mode and one activity for its whole life.
     */
    public ActivityResultHandler(BrowserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
