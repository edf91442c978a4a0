/*
 * Inflates or wraps the history page layout and holds its FrameLayout root, the data container
 * with its clear button and list, and the empty-state TextView. Both inflate overloads end in
 * bind, which requires all four views, the data and empty views alike, and throws naming the first
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;

/**
 * View binding of R.layout.fragment_profile_history: the history list with its clear button, and
 * the empty state.
 */
public final class FragmentProfileHistoryBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Both containers are bound in every holder, so neither containerData nor containerEmpty is
     * ever null.
     */
    public final LinearLayout containerData;
    public final TextView btnClearBrowsingData;
    public final RecyclerView recyclerView;
    public final TextView containerEmpty;

    private FragmentProfileHistoryBinding(FrameLayout rootView, LinearLayout containerData, TextView btnClearBrowsingData, RecyclerView recyclerView, TextView containerEmpty) {
        this.rootView = rootView;
        this.containerData = containerData;
        this.btnClearBrowsingData = btnClearBrowsingData;
        this.recyclerView = recyclerView;
        this.containerEmpty = containerEmpty;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach, leaving the root detached and without layout
     * params from a parent.
     */
    public static FragmentProfileHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root; with true it would be the parent,
        // and bind would then cast the parent to FrameLayout.
        View root = inflater.inflate(R.layout.fragment_profile_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileHistoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.containerData;
            // Lookups run in the order containerData, btnClearBrowsingData, recyclerView,
            // containerEmpty; id always holds the one being tried, so a break reports the first
            // missing.
            LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
            if (containerData == null) {
                break missingId;
            }
            id = R.id.btnClearBrowsingData;
            TextView btnClearBrowsingData = ViewBindings.findChildViewById(rootView, id);
            if (btnClearBrowsingData == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.containerEmpty;
            TextView containerEmpty = ViewBindings.findChildViewById(rootView, id);
            if (containerEmpty == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
            return new FragmentProfileHistoryBinding((FrameLayout) rootView, containerData, btnClearBrowsingData, recyclerView, containerEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
