package androidx.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The shrunk code's name for two small Kotlin extensions: inflating a row layout into its parent
 * and the last index of a list.
 */
public final class ViewExtensions {

    private ViewExtensions() {
    }

    public static View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public static int getLastIndex(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
