/*
 * Keeps a BottomSheetBehavior and an expanded flag fixed at construction; the class declares no
 * methods besides its constructor.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l8.s_2;

final public class BottomSheetStateListener implements s_2.a_2 {

	public final BottomSheetBehavior behavior;
	public final boolean expanded;

	public BottomSheetStateListener(BottomSheetBehavior bottomSheetBehavior, boolean expanded) {
		behavior = bottomSheetBehavior;
		this.expanded = expanded;
	}

}
