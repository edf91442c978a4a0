package com.tv.browser.open.browse

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import app.webview.BrowserWebView
import app.webview.HitTestLongClickListener
import com.tv.browser.open.browse.BrowserTestSupport.open
import com.tv.browser.open.webview.CursorLayout
import com.tv.browser.open.dev.SizedWebViewShadow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowWebView

/** The TV pointer over a page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SizedWebViewShadow::class], qualifiers = "w960dp-h540dp-land-television-mdpi")
class CursorLayoutTest {

    /** A page stand-in that records the touches it gets. */
    private class Page(context: Context) : View(context) {
        val touches = mutableListOf<Triple<Int, Float, Float>>()
        var scrolledBy = 0 to 0
        override fun onTouchEvent(event: MotionEvent): Boolean {
            touches += Triple(event.actionMasked, event.x, event.y)
            return true
        }
        override fun scrollBy(x: Int, y: Int) {
            scrolledBy = scrolledBy.first + x to scrolledBy.second + y
        }
    }

    private fun layoutWithPage(): Pair<CursorLayout, Page> {
        val context = RuntimeEnvironment.getApplication()
        val layout = CursorLayout(context)
        val page = Page(context)
        layout.addView(page)
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 400, 300)
        return layout to page
    }

    private fun CursorLayout.key(code: Int, action: Int = KeyEvent.ACTION_DOWN, repeat: Int = 0) =
        dispatchKeyEvent(KeyEvent(0, 0, action, code, repeat))

    @Before
    fun setUp() = BrowserTestSupport.reset()

    @After
    fun tearDown() = BrowserTestSupport.closeAll()

    /** The D-pad moves the pointer from the middle; the centre key taps the page where it stands. */
    @Test
    fun dpadMovesAndCenterTaps() {
        val (layout, page) = layoutWithPage()
        assertEquals(200f to 150f, layout.cursorPosition.x to layout.cursorPosition.y)
        layout.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        layout.key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(212f to 162f, layout.cursorPosition.x to layout.cursorPosition.y)

        layout.key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(layout.fingerMode)
        layout.key(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_UP)
        assertFalse(layout.fingerMode)
        assertEquals(listOf(Triple(MotionEvent.ACTION_DOWN, 212f, 162f), Triple(MotionEvent.ACTION_UP, 212f, 162f)), page.touches)

        // Held, the centre key long-presses the page once.
        var longPresses = 0
        page.setOnLongClickListener { longPresses++; true }
        layout.key(KeyEvent.KEYCODE_DPAD_CENTER)
        layout.key(KeyEvent.KEYCODE_DPAD_CENTER, repeat = 1)
        layout.key(KeyEvent.KEYCODE_DPAD_CENTER, repeat = 2)
        assertEquals(1, longPresses)
        assertTrue(layout.isLongClick)
    }

    /** A held key moves faster; against an edge the page scrolls instead; with interception off the keys go to the page. */
    @Test
    fun heldKeyAcceleratesAndEdgeScrolls() {
        val (layout, page) = layoutWithPage()
        layout.key(KeyEvent.KEYCODE_DPAD_UP, repeat = 3)
        assertEquals(102f, layout.cursorPosition.y)
        repeat(3) { layout.key(KeyEvent.KEYCODE_DPAD_UP, repeat = 10) }
        assertEquals(0f, layout.cursorPosition.y)
        assertEquals(0 to -2 * CursorLayout.SCROLL_STEP, page.scrolledBy)

        layout.interceptEnabled = false
        assertFalse(layout.key(KeyEvent.KEYCODE_DPAD_LEFT))
        assertEquals(200f, layout.cursorPosition.x)
    }

    /**
     * A long press outside a link turns on the scroll mode: the finger stays down, the D-pad drags it, Back lifts it.
     * (Robolectric's WebView doesn't pass a long press to its listener, so the test hands it on, as a device's would.)
     */
    @Test
    fun longPressScrollModeAndBack() {
        val activity = open("https://long.example.org/").get()
        val webView: WebView = activity.webView!!
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null))
        val cursor = activity.binding.cursorLayout
        cursor.key(KeyEvent.KEYCODE_DPAD_CENTER)
        cursor.key(KeyEvent.KEYCODE_DPAD_CENTER, repeat = 1)
        HitTestLongClickListener(webView as BrowserWebView).onLongClick(webView)
        assertTrue(cursor.isLongClick)
        assertTrue(cursor.isScrollMode)
        cursor.key(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_UP)
        assertTrue(cursor.fingerMode)
        cursor.key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(282f, cursor.touchPoint.y)

        activity.onBackPressed()
        assertFalse(cursor.fingerMode)
        assertFalse(cursor.isScrollMode)
        assertEquals(android.view.View.GONE, activity.binding.browseActions.visibility)
    }

    /** A long press on a link shows the link popup. */
    @Test
    fun longPressOnLinkShowsPopup() {
        val activity = open("https://long.example.org/").get()
        val webView: WebView = activity.webView!!
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://linked.example.org/"))
        val cursor = activity.binding.cursorLayout
        HitTestLongClickListener(webView as BrowserWebView).onLongClick(webView)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertFalse(cursor.isScrollMode)
    }
}
