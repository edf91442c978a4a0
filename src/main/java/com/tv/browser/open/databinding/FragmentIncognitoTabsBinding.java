/*
 * Wraps the inflated incognito-tabs page: its TvRecyclerView list and the containerIncognitoEmpty
 * text. inflate inflates the layout and passes the root to bind. bind resolves each child through
 * find in field order, so the first absent view decides the exception, and it casts the root to
 * FrameLayout.
 */
package com.tv.browser.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;
import com.tv.browser.open.recyclerview.TvRecyclerView;

/** View binding of fragment_incognito_tabs (the incognito-tabs page), as AGP would generate it. */
public final class FragmentIncognitoTabsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TvRecyclerView recyclerView;
    public final TextView containerIncognitoEmpty;

    private FragmentIncognitoTabsBinding(FrameLayout rootView, TvRecyclerView recyclerView, TextView containerIncognitoEmpty) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.containerIncognitoEmpty = containerIncognitoEmpty;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentIncognitoTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentIncognitoTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens just below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_incognito_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentIncognitoTabsBinding bind(View rootView) {
        TvRecyclerView recyclerView = find(rootView, R.id.recyclerView);
        TextView containerIncognitoEmpty = find(rootView, R.id.containerIncognitoEmpty);
        return new FragmentIncognitoTabsBinding((FrameLayout) rootView, recyclerView, containerIncognitoEmpty);
    }

    /**
     * The view type is inferred from the caller's variable, so a view of another class under the
     * id fails with a ClassCastException in bind rather than here; a null lookup throws with the
     * id's resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
