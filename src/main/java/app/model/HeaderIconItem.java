/*
 * Immutable header entry carrying a title string, two icon drawables and a CategoryType, plus
 * whether it is selected. Selection is changed by copying: withSelected builds a new item with the
 * same resources and type and the given flag, and leaves the original untouched. Equality and
 * hashing include the flag, so a selected copy and an unselected copy of one entry are not equal.
 */
package app.model;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderIconItem {
    public final int titleRes;
    public final int defaultIconRes;
    public final int selectedIconRes;
    public final CategoryType type;
    public final boolean selected;

    /**
     * Starts unselected; type is null-checked here, but the five-argument constructor does not
     * check it.
     */
    public HeaderIconItem(int titleRes, int defaultIconRes, int selectedIconRes, CategoryType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.titleRes = titleRes;
        this.defaultIconRes = defaultIconRes;
        this.selectedIconRes = selectedIconRes;
        this.type = type;
        this.selected = false;
    }

    public HeaderIconItem(int titleRes, int defaultIconRes, int selectedIconRes, CategoryType type, boolean selected) {
        this.titleRes = titleRes;
        this.defaultIconRes = defaultIconRes;
        this.selectedIconRes = selectedIconRes;
        this.type = type;
        this.selected = selected;
    }

    /**
     * All four fields are read before requireNonNull, so a null item fails with a
     * NullPointerException on the first field access, not at the explicit check.
     */
    public static HeaderIconItem withSelected(HeaderIconItem headerIconItem, boolean selected) {
        int titleRes = headerIconItem.titleRes;
        int defaultIconRes = headerIconItem.defaultIconRes;
        int selectedIconRes = headerIconItem.selectedIconRes;
        CategoryType type = headerIconItem.type;
        Objects.requireNonNull(headerIconItem);
        Intrinsics.checkNotNullParameter(type, "type");
        return new HeaderIconItem(titleRes, defaultIconRes, selectedIconRes, type, selected);
    }

    /** The same copy, called on the item. */
    public HeaderIconItem withSelected(boolean selected) {
        return withSelected(this, selected);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderIconItem)) {
            return false;
        }
        HeaderIconItem headerIconItem = (HeaderIconItem) other;
        if (this.titleRes != headerIconItem.titleRes) {
            return false;
        }
        if (this.defaultIconRes != headerIconItem.defaultIconRes) {
            return false;
        }
        if (this.selectedIconRes != headerIconItem.selectedIconRes) {
            return false;
        }
        if (this.type != headerIconItem.type) {
            return false;
        }
        // The selected flag takes part in equality, so a search by equals must use the item's
        // current flag.
        return this.selected == headerIconItem.selected;
    }

    @Override
    public int hashCode() {
        // The type contributes its enum hash, and the flag adds 1 when selected and 0 otherwise.
        return (((((((Integer.hashCode(this.titleRes) * 31) + Integer.hashCode(this.defaultIconRes)) * 31) + Integer.hashCode(this.selectedIconRes)) * 31) + this.type.hashCode()) * 31) + (this.selected ? 1 : 0);
    }

    public String toString() {
        return "HeaderIconItem(titleRes=" + this.titleRes + ", defaultIconRes=" + this.defaultIconRes + ", selectedIconRes=" + this.selectedIconRes + ", type=" + this.type + ", selected=" + this.selected + ')';
    }
}
