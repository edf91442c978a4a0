package app.view

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops a click coming less than a second after the one it passed on, so
 * a repeated remote-control press does not run an action twice.
 */
class SafeClickListener(private val onSafeClick: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
