/*
 * Forwards a chip's checked-state change to two listeners held by the chip, in a fixed order. The
 * listener cast to the group type runs first, then the ordinary CompoundButton listener.
 */
package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.util.Objects;

import l8.i_2;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedChangeListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        i_2.a_2<Chip> internalListener;
        internalListener = this.chip.A;
        // Each listener is null-checked on its own, so a missing one does not skip the other.
        if (internalListener != null) {
            l8.a_2 groupListener = (l8.a_2) internalListener;
            Objects.requireNonNull(groupListener);
            // Checking and unchecking run different tests on the group; when the chosen test
            // returns true, d() is called on that same group.
            if (isChecked) {
                l8.b_2 group = groupListener.a;
                if (group.a(this.chip)) {
                    groupListener.a.d();
                }
            } else {
                l8.b_2 group = groupListener.a;
                if (group.e(this.chip, group.e)) {
                    groupListener.a.d();
                }
            }
        }
        // Runs only after the group handling above has finished.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.z;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
