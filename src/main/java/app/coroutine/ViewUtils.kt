package app.coroutine

import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.util.SwitchRunnable
import app.view.SafeClickListener
import com.tv.browser.open.R

/**
 * Does nothing if the input method service cannot be obtained.
 */
fun View.hideKeyboard() {
    val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The keyboard request is posted 250 ms later rather than made at once.
 */
fun View.showKeyboardDelayed() {
    val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    postDelayed(SwitchRunnable(this, inputMethodManager, 25), 250)
}

/**
 * Only a view that is not VISIBLE is animated. Calling this again on a visible view has no
 * effect.
 */
fun View.fadeIn() {
    if (visibility != View.VISIBLE) {
        // Alpha is forced to 1 so a leftover alpha of 0 cannot keep the view invisible after
        // the animation.
        alpha = 1.0f
        visibility = View.VISIBLE
        val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        loadAnimation.setAnimationListener(CallbackAnimationListener(null))
        startAnimation(loadAnimation)
    }
}

/**
 * A view that is already GONE is left alone. An INVISIBLE view still animates and ends up
 * GONE.
 */
fun View.fadeOut() {
    if (visibility != View.GONE) {
        val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        // HideAnimationListener sets GONE only when the animation ends, so the fade stays
        // visible while it runs.
        loadAnimation.setAnimationListener(HideAnimationListener(this, null))
        startAnimation(loadAnimation)
    }
}

/**
 * The click reaches the block only through SafeClickListener, with the clicked view as its
 * argument.
 */
fun View.setOnClickListenerSafe(block: (View) -> Unit) {
    setOnClickListener(SafeClickListener { view -> block(view) })
}

fun View.safeClick(block: (View) -> Unit) = setOnClickListenerSafe(block)

/** setOnClickListenerSafe for the Java click actions, whose invoke returns Unit as an Object. */
@JvmName("setOnClickListenerSafeAction")
fun View.setOnClickListenerSafe(block: (View) -> Any?) {
    setOnClickListener(SafeClickListener { view -> block(view) })
}

fun View.setOnClick(block: (View) -> Unit) = setOnClickListenerSafe(block)

/**
 * The focus highlight of a row: it grows to the focused cards' scale (scale_in) and keeps it
 * until removeHighlight.
 */
fun View.highlight() {
    val animation = AnimationUtils.loadAnimation(context, R.anim.scale_in)
    animation.fillAfter = true
    startAnimation(animation)
}

/** Ends highlight: the row shrinks back to its own size (scale_out). */
fun View.removeHighlight() {
    val animation = AnimationUtils.loadAnimation(context, R.anim.scale_out)
    animation.fillAfter = true
    startAnimation(animation)
}
