/*
 * Animates an expandable layout open. Unless either of two layout flags is set, a 0-to-1 animator
 * grows the second layout's height beyond the parent layout's height and, if enabled, rotates the
 * image view in step. On the last frame it updates layout state and notifies the expand listener.
 */
package expand

import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.t_2
import com.skydoves.expandablelayout.ExpandableLayout

class ExpandStarter(
  private val layout: ExpandableLayout,
  private val targetHeight: Int
) : Runnable {

  override fun run() {
    if (layout.u_3 || layout.v) return
    ExpandableLayout.d(layout, true)

    val expandAnimator = ValueAnimator.ofFloat(0f, 1f)
    expandAnimator.duration = layout.duration
    t_2.e(expandAnimator, layout.expandableAnimation)
    expandAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
      override fun onAnimationUpdate(animator: ValueAnimator) {
        // A positive target height is used instead of the measured height of the second layout
        val height = (if (targetHeight > 0) targetHeight * animator.animatedValue as Float else layout.F * animator.animatedValue as Float).toInt()
        val layoutParams = layout.secondLayout.layoutParams
        // The second layout spans the parent layout plus the animated extra height; with
        // targetHeight 200 at progress 0.5, it becomes the parent's height + 100.
        layoutParams.height = layout.parentLayout.height + height
        layout.secondLayout.layoutParams = layoutParams

        if (layout.spinnerAnimate) {
          val arrow = layout.t.e as AppCompatImageView
          arrow.rotation = layout.spinnerRotation * animator.animatedValue as Float
        }

        // The finishing steps run inside the update listener once progress reaches 1, not in an
        // end callback.
        if (animator.animatedValue as Float >= 1f) {
          ExpandableLayout.d(layout, false)
          ExpandableLayout.c(layout, true)
          layout.onExpandListener?.onExpandChanged(layout.u_3)
        }
      }
    })
    expandAnimator.start()
  }
}
