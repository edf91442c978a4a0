/*
 * Click handler for a popup that acts on one URL from a BrowserWebView. Mode 0 opens the URL in
 * the current tab, mode 1 opens it in a new tab, and any other value copies it, each through the
 * web view's host. Every branch dismisses the popup after the host call.
 */
package app.webview;

import android.view.View;
import android.widget.PopupWindow;
import kotlin.jvm.internal.Intrinsics;

public final class PopupClickListener implements View.OnClickListener {

    public final int mode;

    public final BrowserWebView webView;

    public final String url;

    public final PopupWindow popup;

    public PopupClickListener(BrowserWebView browserWebView, String str, PopupWindow popupWindow, int i) {
        this.mode = i;
        this.webView = browserWebView;
        this.url = str;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BrowserWebView browserWebView = this.webView;
                String str = this.url;
                PopupWindow popupWindow = this.popup;
                Intrinsics.checkNotNullParameter(browserWebView, "this$0");
                Intrinsics.checkNotNullParameter(str, "$url");
                Intrinsics.checkNotNullParameter(popupWindow, "$popup");
                // The host receives the URL exactly as it was captured when the listener was
                // built.
                browserWebView.callback.openUrl(str);
                // Dismissal comes after the host call, so if openUrl throws the popup stays open.
                popupWindow.dismiss();
                return;
            case 1:
                BrowserWebView browserWebView2 = this.webView;
                String str2 = this.url;
                PopupWindow popupWindow2 = this.popup;
                Intrinsics.checkNotNullParameter(browserWebView2, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$url");
                Intrinsics.checkNotNullParameter(popupWindow2, "$popup");
                browserWebView2.callback.openUrlInNewTab(str2);
                popupWindow2.dismiss();
                return;
            default:
                BrowserWebView browserWebView3 = this.webView;
                String str3 = this.url;
                PopupWindow popupWindow3 = this.popup;
                Intrinsics.checkNotNullParameter(browserWebView3, "this$0");
                Intrinsics.checkNotNullParameter(str3, "$url");
                Intrinsics.checkNotNullParameter(popupWindow3, "$popup");
                browserWebView3.callback.copyUrl(str3);
                popupWindow3.dismiss();
                return;
        }
    }
}
