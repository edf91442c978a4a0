/*
 * Inflates or wraps the News page layout and holds fourteen views, one header TextView and one
 * TvRecyclerView row for each of the seven categories: world, business, entertainment, technology,
 * sport, science and health. bind looks up all fourteen in a fixed order, the seven headers first
 * and the seven lists second, and builds the holder only when every one is found; otherwise it
 * throws naming the first missing id. The constructor is private, so every instance comes out of
 * bind with no null field.
 */
package app.binding;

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
 * View binding of R.layout.fragment_news: the News page, a header and a row for each category.
 */
public final class FragmentNewsBinding implements ViewBinding {
    /**
     * bind casts the inflated root to NestedScrollView, so the layout's top element must be one or
     * bind throws ClassCastException.
     */
    private final NestedScrollView rootView;

    /**
     * The header fields follow the same category order as the list fields below, and the
     * constructor and bind keep that order, so the nth header and the nth list belong to the same
     * category.
     */
    public final TextView headerWorldNews;

    public final TextView headerBusinessNews;

    public final TextView headerEntertainmentNews;

    public final TextView headerTechnologyNews;

    public final TextView headerSportNews;

    public final TextView headerScienceNews;

    public final TextView headerHealthNews;

    /**
     * The seven lists are TvRecyclerView, not the plain RecyclerView the profile pages use;
     * because the lookup in bind is typed, a plain RecyclerView under one of these ids throws
     * ClassCastException.
     */
    public final TvRecyclerView recyclerViewWorldNews;

    public final TvRecyclerView recyclerViewBusinessNews;

    public final TvRecyclerView recyclerViewEntertainmentNews;

    public final TvRecyclerView recyclerViewTechnologyNews;

    public final TvRecyclerView recyclerViewSportNews;

    public final TvRecyclerView recyclerViewScienceNews;

    public final TvRecyclerView recyclerViewHealthNews;

    /**
     * Fifteen parameters, root first, then headers, then lists; adding a category means a new
     * field, a new parameter in the matching position and a new lookup in bind, all in the same
     * order.
     */
    private FragmentNewsBinding(NestedScrollView rootView, TextView headerWorldNews, TextView headerBusinessNews, TextView headerEntertainmentNews, TextView headerTechnologyNews, TextView headerSportNews, TextView headerScienceNews, TextView headerHealthNews, TvRecyclerView recyclerViewWorldNews, TvRecyclerView recyclerViewBusinessNews, TvRecyclerView recyclerViewEntertainmentNews, TvRecyclerView recyclerViewTechnologyNews, TvRecyclerView recyclerViewSportNews, TvRecyclerView recyclerViewScienceNews, TvRecyclerView recyclerViewHealthNews) {
        this.rootView = rootView;
        this.headerWorldNews = headerWorldNews;
        this.headerBusinessNews = headerBusinessNews;
        this.headerEntertainmentNews = headerEntertainmentNews;
        this.headerTechnologyNews = headerTechnologyNews;
        this.headerSportNews = headerSportNews;
        this.headerScienceNews = headerScienceNews;
        this.headerHealthNews = headerHealthNews;
        this.recyclerViewWorldNews = recyclerViewWorldNews;
        this.recyclerViewBusinessNews = recyclerViewBusinessNews;
        this.recyclerViewEntertainmentNews = recyclerViewEntertainmentNews;
        this.recyclerViewTechnologyNews = recyclerViewTechnologyNews;
        this.recyclerViewSportNews = recyclerViewSportNews;
        this.recyclerViewScienceNews = recyclerViewScienceNews;
        this.recyclerViewHealthNews = recyclerViewHealthNews;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so the returned view is the layout's root, then attaches by hand;
     * attachToParent true needs a non-null parent.
     */
    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewsBinding bind(View rootView) {
        int id;
        // Each lookup sets id first; a break leaves id on the view that failed, and the code after
        // the block turns it into a resource name for the exception.
        missingId: {
            // Headers are checked before lists, so a layout lacking both headerSportNews and
            // recyclerViewWorldNews reports headerSportNews, the first missing in this order.
            id = R.id.headerWorldNews;
            TextView headerWorldNews = ViewBindings.findChildViewById(rootView, id);
            if (headerWorldNews == null) {
                break missingId;
            }
            id = R.id.headerBusinessNews;
            TextView headerBusinessNews = ViewBindings.findChildViewById(rootView, id);
            if (headerBusinessNews == null) {
                break missingId;
            }
            id = R.id.headerEntertainmentNews;
            TextView headerEntertainmentNews = ViewBindings.findChildViewById(rootView, id);
            if (headerEntertainmentNews == null) {
                break missingId;
            }
            id = R.id.headerTechnologyNews;
            TextView headerTechnologyNews = ViewBindings.findChildViewById(rootView, id);
            if (headerTechnologyNews == null) {
                break missingId;
            }
            id = R.id.headerSportNews;
            TextView headerSportNews = ViewBindings.findChildViewById(rootView, id);
            if (headerSportNews == null) {
                break missingId;
            }
            id = R.id.headerScienceNews;
            TextView headerScienceNews = ViewBindings.findChildViewById(rootView, id);
            if (headerScienceNews == null) {
                break missingId;
            }
            id = R.id.headerHealthNews;
            TextView headerHealthNews = ViewBindings.findChildViewById(rootView, id);
            if (headerHealthNews == null) {
                break missingId;
            }
            // From here the seven lists, in the same world-to-health order as the headers.
            id = R.id.recyclerViewWorldNews;
            TvRecyclerView recyclerViewWorldNews = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewWorldNews == null) {
                break missingId;
            }
            id = R.id.recyclerViewBusinessNews;
            TvRecyclerView recyclerViewBusinessNews = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBusinessNews == null) {
                break missingId;
            }
            id = R.id.recyclerViewEntertainmentNews;
            TvRecyclerView recyclerViewEntertainmentNews = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewEntertainmentNews == null) {
                break missingId;
            }
            id = R.id.recyclerViewTechnologyNews;
            TvRecyclerView recyclerViewTechnologyNews = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTechnologyNews == null) {
                break missingId;
            }
            id = R.id.recyclerViewSportNews;
            TvRecyclerView recyclerViewSportNews = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSportNews == null) {
                break missingId;
            }
            id = R.id.recyclerViewScienceNews;
            TvRecyclerView recyclerViewScienceNews = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewScienceNews == null) {
                break missingId;
            }
            id = R.id.recyclerViewHealthNews;
            TvRecyclerView recyclerViewHealthNews = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHealthNews == null) {
                break missingId;
            }
            // Reached only after all fourteen lookups return non-null; the cast of rootView is the
            // last check.
            return new FragmentNewsBinding((NestedScrollView) rootView, headerWorldNews, headerBusinessNews, headerEntertainmentNews, headerTechnologyNews, headerSportNews, headerScienceNews, headerHealthNews, recyclerViewWorldNews, recyclerViewBusinessNews, recyclerViewEntertainmentNews, recyclerViewTechnologyNews, recyclerViewSportNews, recyclerViewScienceNews, recyclerViewHealthNews);
        }
        // E.g. with recyclerViewHealthNews absent, id is R.id.recyclerViewHealthNews and the
        // message is "Missing required view with ID: " followed by its full name ending in
        // "id/recyclerViewHealthNews".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
