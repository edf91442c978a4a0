package l7;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The shrunk name of ViewBindings' child lookup, as the list adapters call it. */
public final class e4_2 {
    private e4_2() {
    }

    public static <T extends View> T G(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
