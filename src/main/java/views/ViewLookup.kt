package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** ViewBindings' child lookup under the name the delete-downloads screen calls. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
