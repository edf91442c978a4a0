package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;

/** View binding of activity_search (the search screen), as AGP would generate it. */
public final class ActivitySearchBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout searchBar;
    public final ImageView imgSearchEngine;
    public final EditText searchText;
    public final ImageView imgClear;
    public final ImageView imgSearch;
    public final RecyclerView recentlyViewedRecyclerView;
    public final LinearLayout containerIncognito;
    public final View suggestionLayer;
    public final RecyclerView suggestionsRecyclerView;

    private ActivitySearchBinding(ConstraintLayout rootView, LinearLayout searchBar, ImageView imgSearchEngine, EditText searchText, ImageView imgClear, ImageView imgSearch, RecyclerView recentlyViewedRecyclerView, LinearLayout containerIncognito, View suggestionLayer, RecyclerView suggestionsRecyclerView) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.imgSearchEngine = imgSearchEngine;
        this.searchText = searchText;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.recentlyViewedRecyclerView = recentlyViewedRecyclerView;
        this.containerIncognito = containerIncognito;
        this.suggestionLayer = suggestionLayer;
        this.suggestionsRecyclerView = suggestionsRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySearchBinding bind(View rootView) {
        LinearLayout searchBar = find(rootView, R.id.searchBar);
        ImageView imgSearchEngine = find(rootView, R.id.imgSearchEngine);
        EditText searchText = find(rootView, R.id.searchText);
        ImageView imgClear = find(rootView, R.id.imgClear);
        ImageView imgSearch = find(rootView, R.id.imgSearch);
        RecyclerView recentlyViewedRecyclerView = find(rootView, R.id.recentlyViewedRecyclerView);
        LinearLayout containerIncognito = find(rootView, R.id.containerIncognito);
        View suggestionLayer = find(rootView, R.id.suggestionLayer);
        RecyclerView suggestionsRecyclerView = find(rootView, R.id.suggestionsRecyclerView);
        return new ActivitySearchBinding((ConstraintLayout) rootView, searchBar, imgSearchEngine, searchText, imgClear, imgSearch, recentlyViewedRecyclerView, containerIncognito, suggestionLayer, suggestionsRecyclerView);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
