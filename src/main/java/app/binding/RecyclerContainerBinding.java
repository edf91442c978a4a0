/*
 * Has the same shape as the playlist binding but is a separate type. bind takes an inflated view
 * with a ConstraintLayout root, confirms that its recyclerView child exists and keeps both.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;

public final class RecyclerContainerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public RecyclerContainerBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Binds a layout whose root is a ConstraintLayout holding a RecyclerView with the id
     * recyclerView (fragment_iptv_start).
     */
    public static RecyclerContainerBinding bind(View view) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
        }
        // The cast runs only after the child check, so a layout without recyclerView fails first
        // with the named-id exception, and a root of the wrong type fails here with a
        // ClassCastException.
        return new RecyclerContainerBinding((ConstraintLayout) view, recyclerView);
    }
}
