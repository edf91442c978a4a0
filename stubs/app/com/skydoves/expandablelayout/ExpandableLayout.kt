package com.skydoves.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tv.browser.open.R

/**
 * Stand-in for skydoves' ExpandableLayout (com.github.skydoves:expandablelayout, not served here),
 * with the members the app calls: a parent layout that always shows and a second layout under it
 * that expand() shows and collapse() hides (without the library's animation). The two layouts
 * come from the attributes expandable_parentLayout and expandable_secondLayout.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    lateinit var parentLayout: View
    lateinit var secondLayout: View

    var isExpanded = false
        private set

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout)
        try {
            val inflater = LayoutInflater.from(context)
            parentLayout = inflater.inflate(a.getResourceId(R.styleable.ExpandableLayout_expandable_parentLayout, 0), this, false)
            secondLayout = inflater.inflate(a.getResourceId(R.styleable.ExpandableLayout_expandable_secondLayout, 0), this, false)
        } finally {
            a.recycle()
        }
        addView(parentLayout)
        addView(secondLayout)
        secondLayout.visibility = View.GONE
    }

    fun expand() {
        if (isExpanded) return
        secondLayout.visibility = View.VISIBLE
        isExpanded = true
    }

    fun collapse() {
        if (!isExpanded) return
        secondLayout.visibility = View.GONE
        isExpanded = false
    }
}
