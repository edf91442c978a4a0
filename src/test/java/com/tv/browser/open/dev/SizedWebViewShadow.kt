package com.tv.browser.open.dev

import android.view.View
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Robolectric's WebView measures and lays itself out 0 x 0; on a device it takes the size its
 * parent offers. This shadow (of the start and the browser tests) measures and places it as a
 * plain View, so that the page can be drawn (the browser's screenshots).
 */
@Implements(WebView::class)
open class SizedWebViewShadow : ShadowWebView() {
    @RealObject
    private lateinit var webView: WebView

    /** How many pages were asked for with loadUrl (the start raises an untrusted host's SSL error on each). */
    var loads = 0
        private set

    /** Robolectric's loadUrl(url) comes here too, with no headers. */
    @Implementation
    override fun loadUrl(url: String, headers: Map<String, String>?) {
        loads++
        super.loadUrl(url, headers)
    }

    @Implementation
    protected fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        ReflectionHelpers.callInstanceMethod<Any>(
            View::class.java, webView, "setMeasuredDimension",
            ClassParameter.from(Int::class.javaPrimitiveType, View.MeasureSpec.getSize(widthMeasureSpec)),
            ClassParameter.from(Int::class.javaPrimitiveType, View.MeasureSpec.getSize(heightMeasureSpec))
        )
    }

    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        val changed = webView.left != left || webView.top != top || webView.right != right || webView.bottom != bottom
        mapOf("mLeft" to left, "mTop" to top, "mRight" to right, "mBottom" to bottom).forEach { (name, value) ->
            ReflectionHelpers.setField(View::class.java, webView, name, value)
        }
        return changed
    }
}
