package views

import android.view.View
import androidx.annotation.IdRes

/** androidx's lookup of a view binding's child, under the name that the IPTV lists call it by. */
object ViewBindings {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, @IdRes id: Int): T? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}
