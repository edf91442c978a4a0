package util

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import kotlin.math.roundToInt

/** The view helpers the daily bonus list binds its rows with. */
object ViewBindings {

    /** androidx's lookup of a view binding's child. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, @IdRes id: Int): T? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)

    /** Density-independent pixels to pixels, rounded. */
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
