package expand

import android.view.View
import androidx.navigation.t_2
import com.skydoves.expandablelayout.ExpandableLayout

class ExpandPreparer(private val view: View, private val layout: ExpandableLayout) : Runnable {

  override fun run() {
    // Remember the measured height, then collapse the view right below the parent layout
    layout.F = ExpandableLayout.a(layout, view)
    val layoutParams = view.layoutParams
    // Zero height keeps the view collapsed until its layout params change again.
    layoutParams.height = 0
    view.layoutParams = layoutParams
    view.y = layout.parentLayout.measuredHeight.toFloat()
    t_2.F0(layout, true)
  }
}
