package app.webview;

import android.view.View;
import android.widget.PopupWindow;

/**
 * One popup action chosen by mode: 0 opens in the current tab, 1 in a new tab, any other value
 * copies the URL.
 */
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
                u.c_2.i(browserWebView, "this$0");
                u.c_2.i(str, "$url");
                u.c_2.i(popupWindow, "$popup");
                // The host call runs before the popup is dismissed. This order is the same in
                // every case.
                browserWebView.callback.openUrl(str);
                popupWindow.dismiss();
                return;
            case 1:
                BrowserWebView browserWebView2 = this.webView;
                String str2 = this.url;
                PopupWindow popupWindow2 = this.popup;
                u.c_2.i(browserWebView2, "this$0");
                u.c_2.i(str2, "$url");
                u.c_2.i(popupWindow2, "$popup");
                browserWebView2.callback.openUrlInNewTab(str2);
                popupWindow2.dismiss();
                return;
            default:
                BrowserWebView browserWebView3 = this.webView;
                String str3 = this.url;
                PopupWindow popupWindow3 = this.popup;
                u.c_2.i(browserWebView3, "this$0");
                u.c_2.i(str3, "$url");
                u.c_2.i(popupWindow3, "$popup");
                browserWebView3.callback.copyUrl(str3);
                popupWindow3.dismiss();
                return;
        }
    }
}
