/*
 * Holds a ConstraintLayout root, an inner container and a TvRecyclerView that the caller has
 * already found. No factory here checks those views, so the caller supplies every view, and
 * getRoot returns root unchanged.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tv.browser.open.recyclerview.TvRecyclerView;

public final class ListScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout container;

    public final TvRecyclerView recyclerView;

    public ListScreenBinding(ConstraintLayout root, ConstraintLayout container, TvRecyclerView recyclerView) {
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
