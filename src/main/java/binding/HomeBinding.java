/*
 * Gives the Home page's code direct fields for five header texts and five TvRecyclerView rows of
 * fragment_home, all found once by id. inflate creates the tree unattached, adds it to parent only
 * when asked, and passes it to bind. bind checks the ten ids in a fixed order, headers first and
 * then lists, and fails on the first one missing. Only the three-argument inflate exists, so a
 * caller without a parent passes null and false.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;
import com.tv.browser.open.recyclerview.TvRecyclerView;

/**
 * View binding of R.layout.fragment_home: the Home page, a header and a row for each of its five lists.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * This is the layout root. bind casts it, so fragment_home must have a NestedScrollView at its
     * top.
     */
    private final NestedScrollView rootView;

    public final TextView headerNews;

    public final TextView headerMoviesTv;

    public final TextView headerAnime;

    public final TextView headerBookmark;

    public final TextView headerRecent;

    public final TvRecyclerView recyclerViewNews;

    public final TvRecyclerView recyclerViewMoviesTv;

    public final TvRecyclerView recyclerViewAnime;

    public final TvRecyclerView recyclerViewBookmark;

    public final TvRecyclerView recyclerViewRecent;

    /**
     * The constructor is private, so instances come only from bind. bind has checked that every
     * argument is non-null, so each field can be used without a null check.
     */
    private HomeBinding(NestedScrollView rootView, TextView headerNews, TextView headerMoviesTv, TextView headerAnime, TextView headerBookmark, TextView headerRecent, TvRecyclerView recyclerViewNews, TvRecyclerView recyclerViewMoviesTv, TvRecyclerView recyclerViewAnime, TvRecyclerView recyclerViewBookmark, TvRecyclerView recyclerViewRecent) {
        this.rootView = rootView;
        this.headerNews = headerNews;
        this.headerMoviesTv = headerMoviesTv;
        this.headerAnime = headerAnime;
        this.headerBookmark = headerBookmark;
        this.headerRecent = headerRecent;
        this.recyclerViewNews = recyclerViewNews;
        this.recyclerViewMoviesTv = recyclerViewMoviesTv;
        this.recyclerViewAnime = recyclerViewAnime;
        this.recyclerViewBookmark = recyclerViewBookmark;
        this.recyclerViewRecent = recyclerViewRecent;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false so that inflate returns the layout's root,
        // not parent. addView below then attaches it when asked.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeBinding bind(View rootView) {
        int id;
        // A labeled block: a failed lookup breaks out while id holds the id just tried. Falling
        // through to the return means all ten views were found.
        missingId: {
            // The order of these checks decides which id is reported when several are missing. For
            // example, with headerAnime and recyclerViewNews both absent, the error names
            // headerAnime.
            id = R.id.headerNews;
            TextView headerNews = ViewBindings.findChildViewById(rootView, id);
            if (headerNews == null) {
                break missingId;
            }
            id = R.id.headerMoviesTv;
            TextView headerMoviesTv = ViewBindings.findChildViewById(rootView, id);
            if (headerMoviesTv == null) {
                break missingId;
            }
            id = R.id.headerAnime;
            TextView headerAnime = ViewBindings.findChildViewById(rootView, id);
            if (headerAnime == null) {
                break missingId;
            }
            id = R.id.headerBookmark;
            TextView headerBookmark = ViewBindings.findChildViewById(rootView, id);
            if (headerBookmark == null) {
                break missingId;
            }
            id = R.id.headerRecent;
            TextView headerRecent = ViewBindings.findChildViewById(rootView, id);
            if (headerRecent == null) {
                break missingId;
            }
            // The type comes from the generic findChildViewById, so a view with this id but
            // another class fails here with ClassCastException, not with the missing-id error.
            id = R.id.recyclerViewNews;
            TvRecyclerView recyclerViewNews = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewNews == null) {
                break missingId;
            }
            id = R.id.recyclerViewMoviesTv;
            TvRecyclerView recyclerViewMoviesTv = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMoviesTv == null) {
                break missingId;
            }
            id = R.id.recyclerViewAnime;
            TvRecyclerView recyclerViewAnime = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAnime == null) {
                break missingId;
            }
            id = R.id.recyclerViewBookmark;
            TvRecyclerView recyclerViewBookmark = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBookmark == null) {
                break missingId;
            }
            id = R.id.recyclerViewRecent;
            TvRecyclerView recyclerViewRecent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRecent == null) {
                break missingId;
            }
            // This is reached only when all ten lookups returned views.
            return new HomeBinding((NestedScrollView) rootView, headerNews, headerMoviesTv, headerAnime, headerBookmark, headerRecent, recyclerViewNews, recyclerViewMoviesTv, recyclerViewAnime, recyclerViewBookmark, recyclerViewRecent);
        }
        // id still holds the last id tried, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
