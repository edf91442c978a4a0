/*
 * User agent option pairing a display title with its agent string and an icon drawable, plus a
 * mutable selection flag.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class UserAgent {
    public final String title;
    public final String value;
    /** The title under the name that some screens read it by. */
    public final String name;
    public final int defaultIconRes;
    public boolean selected;

    /**
     * name is set to title, so the two always hold the same string; the flag starts false.
     */
    public UserAgent(String title, String value, int defaultIconRes) {
        this.title = title;
        this.value = value;
        this.name = title;
        this.defaultIconRes = defaultIconRes;
        this.selected = false;
    }

    /**
     * name is left out of equality and hashing, and because it always equals title nothing is
     * lost. selected is included, so toggling it changes both results.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserAgent)) {
            return false;
        }
        UserAgent param = (UserAgent) other;
        if (!Intrinsics.areEqual(this.title, param.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, param.value)) {
            return false;
        }
        if (this.defaultIconRes != param.defaultIconRes) {
            return false;
        }
        return this.selected == param.selected;
    }

    @Override
    public int hashCode() {
        return (((((this.title.hashCode() * 31) + this.value.hashCode()) * 31) + Integer.hashCode(this.defaultIconRes)) * 31) + (this.selected ? 1 : 0);
    }

    public String toString() {
        return "UserAgent(title=" + this.title + ", value=" + this.value + ", defaultIconRes=" + this.defaultIconRes + ", selected=" + this.selected + ')';
    }
}
