/*
 * Handles long presses on the browser page by asking WebView what lies under the finger. A link's
 * URL, or the href of a linked image, goes to showLinkPopup, and anything else asks the host for
 * scroll mode. Every long press is reported as handled.
 */
package app.webview

import android.view.View
import android.webkit.WebView
import android.webkit.WebView.HitTestResult

class HitTestLongClickListener(private val owner:BrowserWebView): View.OnLongClickListener{

    override fun onLongClick(view: View): Boolean {
        val wv=view as WebView
        when(wv.hitTestResult.type){
            HitTestResult.SRC_ANCHOR_TYPE->{
                wv.hitTestResult.extra?.also {
                    owner.showLinkPopup(it)
                }
                return true
            }
            HitTestResult.SRC_IMAGE_ANCHOR_TYPE->{
                // requestFocusNodeHref fills this message's data bundle, which is read under the
                // url key.
                val href=view.handler.obtainMessage()
                wv.requestFocusNodeHref(href);
                val data=href.data
                data.getString("url")?.also {
                    owner.showLinkPopup(it)
                }
                return true
            }
            else->owner.callback.onScrollModeRequested()
        }
        return true
    }
}
