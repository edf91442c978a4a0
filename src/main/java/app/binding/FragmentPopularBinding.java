/*
 * Inflates or wraps the Popular page layout and holds its root and one TvRecyclerView grid, built
 * only by bind once the grid is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;
import com.tv.browser.open.recyclerview.TvRecyclerView;

/**
 * View binding of R.layout.fragment_popular: the Popular page's grid.
 */
public final class FragmentPopularBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TvRecyclerView recyclerView;

    private FragmentPopularBinding(ConstraintLayout rootView, TvRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated detached so inflate returns the layout root, then attached with addView
     * when asked; a null parent with attachToParent true throws at addView.
     */
    public static FragmentPopularBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_popular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPopularBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            // A missing id, or a root that is not a ConstraintLayout at the cast below, stops the
            // build; the first throws NullPointerException naming R.id.recyclerView, the second
            // ClassCastException.
            TvRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new FragmentPopularBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
