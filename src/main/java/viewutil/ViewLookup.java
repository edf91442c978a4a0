package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBindings' child lookup under the name that the category rail's adapter calls. */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static <T extends View> T findChildById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
