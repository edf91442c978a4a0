package com.tv.browser.open.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.NewTabCallback

/**
 * The list of the TV pages. It remembers the item that had focus, so that focus can come back to
 * it, and tells its listener when D-pad focus leaves it upwards.
 */
class TvRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var focusChangeListener: NewTabCallback? = null

    /** Adapter position of the item that last had focus. */
    var lastFocusedPosition = NO_POSITION
        private set

    fun setFocusChangeListener(listener: NewTabCallback?) {
        focusChangeListener = listener
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        if (child != null) {
            val position = getChildAdapterPosition(child)
            if (position != NO_POSITION) lastFocusedPosition = position
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val next = super.focusSearch(focused, direction)
        if (direction == View.FOCUS_UP && (next == null || !isDescendant(next))) {
            focusChangeListener?.onNewTab()
        }
        return next
    }

    /** Gives focus back to the item that had it last, or to the first item. */
    fun restoreFocus() {
        val position = if (lastFocusedPosition == NO_POSITION) 0 else lastFocusedPosition
        val view = layoutManager?.findViewByPosition(position) ?: getChildAt(0)
        if (view != null) view.requestFocus() else requestFocus()
    }

    /** Scrolls back to the first item and gives it focus. */
    fun scrollToStart() {
        lastFocusedPosition = 0
        scrollToPosition(0)
        post { restoreFocus() }
    }

    /** restoreFocus under its short name. */
    fun A0() = restoreFocus()

    private fun isDescendant(view: View): Boolean {
        var parent = view.parent
        while (parent != null) {
            if (parent === this) return true
            parent = parent.parent
        }
        return false
    }
}
