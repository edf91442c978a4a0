package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import k0.j_2;

final public class HideOnClickListener implements j_2 {

	public final BottomSheetBehavior behavior;
	public final int targetState;

	public HideOnClickListener(BottomSheetBehavior bottomSheetBehavior, int state) {
		behavior = bottomSheetBehavior;
		targetState = state;
	}

	@Override
	final public boolean a(View view) {
		// targetState is passed to B as given, and the method returns true on every call.
		behavior.B(targetState);
		return true;
	}

}
