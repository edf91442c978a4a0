package extensions

import android.app.Activity
import android.view.View
import app.coroutine.hideKeyboard as hide
import app.coroutine.setOnClickListenerSafe as onClickSafe
import app.coroutine.showKeyboardDelayed as showDelayed

// The app.coroutine view helpers under the package that some screens import them from.

fun View.setOnClickListenerSafe(block: (View) -> Unit) = onClickSafe(block)

fun View.hideKeyboard() = hide()

fun View.showKeyboardDelayed() = showDelayed()

/** Hides the keyboard that the given field of this screen holds. */
fun Activity.hideKeyboard(view: View) = view.hideKeyboard()
