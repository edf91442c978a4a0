package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup under the name that the hand-written bindings of some screens call. */
object ViewFinder {
    /** The view with the given id under rootView, or null. */
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
