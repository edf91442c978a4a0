package com.skydoves.expandablelayout

import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.tv.browser.open.R

/**
 * Stand-in for skydoves' ExpandableLayout (com.github.skydoves:expandablelayout, not served here),
 * with the members the app calls: a parent layout that always shows and a second layout under it
 * that expand() shows and collapse() hides (without the library's animation). The two layouts
 * come from the attributes expandable_parentLayout and expandable_secondLayout.
 * The shrunk names below are the members that the library's own runnables in `expand/`
 * (ExpandPreparer, ExpandStarter) read and set; nothing in the stand-in runs them.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    lateinit var parentLayout: View
    lateinit var secondLayout: View

    var isExpanded = false
        private set

    /** True while an expand animation runs. */
    var isExpanding = false
        private set

    /** The measured height of the second layout, remembered before it is folded. */
    var F = 0

    /** How long the expand animation takes, in milliseconds. */
    var duration = 250L

    /** The expand animation's interpolator. */
    var expandableAnimation: TimeInterpolator = AccelerateDecelerateInterpolator()

    /** Whether the spinner turns as the second layout opens, and by how many degrees in all. */
    var spinnerAnimate = false
    var spinnerRotation = 180

    /** The spinner of the parent frame (e). */
    class Frame(@JvmField val e: View)

    val t = Frame(AppCompatImageView(context))

    /** Told when an expand animation ends. */
    fun interface OnExpandListener {
        fun onExpandChanged(isExpanded: Boolean)
    }

    var onExpandListener: OnExpandListener? = null

    val u_3: Boolean get() = isExpanded
    val v: Boolean get() = isExpanding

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
        showSecondLayout(false)
    }

    fun expand() {
        if (isExpanded) return
        showSecondLayout(true)
        isExpanded = true
    }

    fun collapse() {
        if (!isExpanded) return
        showSecondLayout(false)
        isExpanded = false
    }

    /** The second layout shows, and its views take focus (a nextFocus* id names them), only while expanded. */
    private fun showSecondLayout(show: Boolean) {
        secondLayout.visibility = if (show) View.VISIBLE else View.GONE
        (secondLayout as? ViewGroup)?.descendantFocusability =
            if (show) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    companion object {
        /** The height [view] takes at the layout's width, unbounded in height. */
        fun a(layout: ExpandableLayout, view: View): Int {
            view.measure(
                MeasureSpec.makeMeasureSpec(layout.measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            return view.measuredHeight
        }

        fun c(layout: ExpandableLayout, expanded: Boolean) {
            layout.isExpanded = expanded
        }

        fun d(layout: ExpandableLayout, expanding: Boolean) {
            layout.isExpanding = expanding
        }
    }
}
