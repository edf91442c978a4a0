package app.util

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * A posted view action, chosen by its kind: 25 focuses the view and shows the soft keyboard for
 * it (View.showKeyboardDelayed).
 */
class SwitchRunnable(
    private val view: View,
    private val inputMethodManager: InputMethodManager?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            25 -> {
                view.requestFocus()
                inputMethodManager?.showSoftInput(view, 0)
            }
        }
    }
}
