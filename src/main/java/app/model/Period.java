/*
 * Serializable option pairing a title string resource with a day count and a mutable selection
 * flag that starts false.
 */
package app.model;

import java.io.Serializable;

public final class Period implements Serializable {
    public final int titleRes;
    public final int days;
    /**
     * Mutable, yet part of equals and hashCode, so the hash changes when the flag does; do not
     * change it while the Period is a key in a hash-based collection.
     */
    public boolean selected;

    public Period(int titleRes, int days) {
        this.titleRes = titleRes;
        this.days = days;
        this.selected = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Period)) {
            return false;
        }
        Period period = (Period) other;
        if (this.titleRes != period.titleRes) {
            return false;
        }
        if (this.days != period.days) {
            return false;
        }
        return this.selected == period.selected;
    }

    @Override
    public int hashCode() {
        return (((Integer.hashCode(this.titleRes) * 31) + Integer.hashCode(this.days)) * 31) + (this.selected ? 1 : 0);
    }

    public String toString() {
        return "Period(titleRes=" + this.titleRes + ", days=" + this.days + ", selected=" + this.selected + ')';
    }
}
