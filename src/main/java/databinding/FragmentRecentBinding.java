/*
 * Ties the Recent page's layout to typed fields. inflate builds the tree from
 * R.layout.fragment_recent and passes it to bind. bind looks up nine views in one pass: the Delete
 * all button, the empty placeholder, the history header and grid, the games row, and the movies
 * and anime headers with their rows. It stops with a NullPointerException at the first id it
 * cannot find. The scroll view root is returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;
import com.tv.browser.open.presentation.view.IconButton;
import com.tv.browser.open.recyclerview.TvRecyclerView;

/**
 * View binding of R.layout.fragment_recent: the Delete all button, the empty placeholder, the
 * history grid and the games, movies and anime rows with their headers.
 */
public final class FragmentRecentBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final IconButton btnDeleteAll;
    public final LinearLayout containerEmpty;
    public final TextView headerHistory;
    public final TvRecyclerView recyclerViewHistory;
    public final TvRecyclerView recyclerViewGames;
    public final TextView headerMovies;
    public final TvRecyclerView recyclerViewMovies;
    public final TextView headerAnime;
    public final TvRecyclerView recyclerViewAnime;

    private FragmentRecentBinding(NestedScrollView rootView, IconButton btnDeleteAll, LinearLayout containerEmpty,
                                  TextView headerHistory, TvRecyclerView recyclerViewHistory,
                                  TvRecyclerView recyclerViewGames, TextView headerMovies,
                                  TvRecyclerView recyclerViewMovies, TextView headerAnime,
                                  TvRecyclerView recyclerViewAnime) {
        this.rootView = rootView;
        this.btnDeleteAll = btnDeleteAll;
        this.containerEmpty = containerEmpty;
        this.headerHistory = headerHistory;
        this.recyclerViewHistory = recyclerViewHistory;
        this.recyclerViewGames = recyclerViewGames;
        this.headerMovies = headerMovies;
        this.recyclerViewMovies = recyclerViewMovies;
        this.headerAnime = headerAnime;
        this.recyclerViewAnime = recyclerViewAnime;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated unattached, and the root is added to parent only on request. A null
     * parent with attachToParent true fails at addView.
     */
    public static FragmentRecentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRecentBinding bind(View rootView) {
        // The ids array and the casts in the constructor call share one order: views[i] holds the
        // view for ids[i]. Adding, removing or moving a view means changing both places together,
        // or a cast will hit the wrong view type.
        int[] ids = {R.id.btnDeleteAll, R.id.containerEmpty, R.id.headerHistory, R.id.recyclerViewHistory,
                R.id.recyclerViewGames, R.id.headerMovies, R.id.recyclerViewMovies, R.id.headerAnime,
                R.id.recyclerViewAnime};
        View[] views = new View[ids.length];
        // The loop stops at the first id that is not found. For example, when headerHistory is
        // absent, i reaches 2 and the exception names R.id.headerHistory, so the later ids are
        // never checked.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a NestedScrollView, and every indexed view must have the type its cast
        // expects, or a ClassCastException follows.
        return new FragmentRecentBinding((NestedScrollView) rootView, (IconButton) views[0], (LinearLayout) views[1],
                (TextView) views[2], (TvRecyclerView) views[3], (TvRecyclerView) views[4], (TextView) views[5],
                (TvRecyclerView) views[6], (TextView) views[7], (TvRecyclerView) views[8]);
    }
}
