package app.sheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

final public class HideOnClickListener implements AccessibilityViewCommand {

	public final BottomSheetBehavior behavior;
	public final int targetState;

	public HideOnClickListener(BottomSheetBehavior bottomSheetBehavior, int state) {
		behavior = bottomSheetBehavior;
		targetState = state;
	}

	@Override
	final public boolean perform(View view, CommandArguments arguments) {
		// targetState is passed to setState as given, and the method returns true on every call.
		behavior.setState(targetState);
		return true;
	}

}
