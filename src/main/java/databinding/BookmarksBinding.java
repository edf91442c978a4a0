/*
 * Ties the bookmarks screen's layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_bookmarks and passes it to bind. bind looks up the grid, the Delete all and
 * Add new buttons and the empty placeholder by id, and throws a NullPointerException naming the
 * first one that is missing, so a holder made by bind never has a null field. Callers reach the
 * views through the public fields and the whole tree through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;
import com.tv.browser.open.presentation.view.IconButton;
import com.tv.browser.open.recyclerview.TvRecyclerView;

/**
 * View binding of R.layout.fragment_bookmarks: the bookmarks grid, its two buttons and the empty
 * placeholder.
 */
public final class BookmarksBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TvRecyclerView recyclerView;
    public final IconButton btnDeleteAll;
    public final IconButton btnAddNew;
    public final LinearLayout containerEmpty;

    private BookmarksBinding(LinearLayout rootView, TvRecyclerView recyclerView, IconButton btnDeleteAll,
                             IconButton btnAddNew, LinearLayout containerEmpty) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.btnDeleteAll = btnDeleteAll;
        this.btnAddNew = btnAddNew;
        this.containerEmpty = containerEmpty;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attach set to false, and the root is added here only when asked.
     * parent must be non-null whenever attachToParent is true, or addView fails.
     */
    public static BookmarksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BookmarksBinding bind(View rootView) {
        TvRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        IconButton btnDeleteAll = ViewBindings.findChildViewById(rootView, R.id.btnDeleteAll);
        IconButton btnAddNew = ViewBindings.findChildViewById(rootView, R.id.btnAddNew);
        LinearLayout containerEmpty = ViewBindings.findChildViewById(rootView, R.id.containerEmpty);
        // Gives the id of the first missing view, checked in this fixed order, or 0 when all four
        // were found. 0 can mark success because Android resource ids are never 0. For example, if
        // both buttons are missing, R.id.btnDeleteAll is the one reported.
        int missing = recyclerView == null ? R.id.recyclerView
                : btnDeleteAll == null ? R.id.btnDeleteAll
                : btnAddNew == null ? R.id.btnAddNew
                : containerEmpty == null ? R.id.containerEmpty : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new BookmarksBinding((LinearLayout) rootView, recyclerView, btnDeleteAll, btnAddNew, containerEmpty);
    }
}
