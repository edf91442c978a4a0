/*
 * Wraps the inflated open-tabs page: the tab grid and the recommendations container with its two
 * entries. bind resolves the four children through find in order, the grid first, and builds the
 * binding from a root that must be a FrameLayout. The result handling in
 * com.google.firebase.firestore.core reaches the grid through this binding's recyclerView field.
 */
package com.tv.browser.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;
import com.tv.browser.open.recyclerview.TvRecyclerView;

/** View binding of fragment_open_tabs (the open-tabs page), as AGP would generate it. */
public final class FragmentOpenTabsBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * The grid of tabs; OpenTabsFragment's binding exposes it to the result handling as tabsList.
     */
    public final TvRecyclerView recyclerView;
    public final LinearLayout containerRecommendations;
    public final LinearLayout recommendation1;
    public final LinearLayout recommendation2;

    private FragmentOpenTabsBinding(FrameLayout rootView, TvRecyclerView recyclerView, LinearLayout containerRecommendations, LinearLayout recommendation1, LinearLayout recommendation2) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.containerRecommendations = containerRecommendations;
        this.recommendation1 = recommendation1;
        this.recommendation2 = recommendation2;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentOpenTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOpenTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the parent's layout params on the root;
        // attaching is left to the check below, which fails on a null parent.
        View root = inflater.inflate(R.layout.fragment_open_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOpenTabsBinding bind(View rootView) {
        TvRecyclerView recyclerView = find(rootView, R.id.recyclerView);
        LinearLayout containerRecommendations = find(rootView, R.id.containerRecommendations);
        LinearLayout recommendation1 = find(rootView, R.id.recommendation1);
        LinearLayout recommendation2 = find(rootView, R.id.recommendation2);
        return new FragmentOpenTabsBinding((FrameLayout) rootView, recyclerView, containerRecommendations, recommendation1, recommendation2);
    }

    /**
     * Lookup shared by every field. It throws a NullPointerException naming the missing id, and a
     * view of the wrong class fails later with a ClassCastException at the assignment in bind.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
