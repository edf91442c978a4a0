package com.tv.browser.open.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.viewpager.widget.ViewPager

/**
 * The pager of a screen with a category rail: it leaves D-pad keys to the screen's focus routing
 * (CustomFrameLayout), so that left at a page's edge goes back to the rail instead of turning the
 * page; the rail picks the page.
 */
class FocusRoutedViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun executeKeyEvent(event: KeyEvent): Boolean = false
}
