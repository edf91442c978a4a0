/*
 * On each animator frame, reads the animated value as a Float and passes it to p on the behavior's
 * h field; h is re-read every frame and skipped while it is null.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import r8.f_2;

final public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	public final BottomSheetBehavior behavior;

	public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
		behavior = bottomSheetBehavior;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		float animatedValue = (Float) animation.getAnimatedValue();

		f_2 callback = behavior.h;
		if (callback != null) {
			callback.p(animatedValue);
		}
	}

}
