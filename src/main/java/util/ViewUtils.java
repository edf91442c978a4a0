package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view-binding lookup under the name that the hand-written item bindings call. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The view with the given id under rootView (rootView's direct children first), or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
