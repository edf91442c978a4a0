/*
 * Inflates or wraps the Search page layout and holds its three tab buttons and its ViewPager under
 * a LinearLayout root. Both inflate overloads end in bind, which fetches each view through find in
 * field order, so the first missing id throws before any later lookup and before the holder is
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.tv.browser.open.R;

/** View binding of fragment_search (the main screen's Search page), as AGP would generate it. */
public final class FragmentSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnOpenTabs;
    public final TextView btnIncognitoTabs;
    public final TextView btnDeleteAll;
    public final ViewPager viewPager;

    private FragmentSearchBinding(LinearLayout rootView, TextView btnOpenTabs, TextView btnIncognitoTabs, TextView btnDeleteAll, ViewPager viewPager) {
        this.rootView = rootView;
        this.btnOpenTabs = btnOpenTabs;
        this.btnIncognitoTabs = btnIncognitoTabs;
        this.btnDeleteAll = btnDeleteAll;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchBinding bind(View rootView) {
        // Unlike the labeled-block bind of the other bindings, each call throws on its own; the
        // message is the same "Missing required view with ID: " plus the resource name.
        TextView btnOpenTabs = find(rootView, R.id.btnOpenTabs);
        TextView btnIncognitoTabs = find(rootView, R.id.btnIncognitoTabs);
        TextView btnDeleteAll = find(rootView, R.id.btnDeleteAll);
        ViewPager viewPager = find(rootView, R.id.viewPager);
        return new FragmentSearchBinding((LinearLayout) rootView, btnOpenTabs, btnIncognitoTabs, btnDeleteAll, viewPager);
    }

    /**
     * T is inferred from the assigned variable, so the cast happens at the caller: a view of the
     * wrong type under the id throws ClassCastException there, while an absent one throws
     * NullPointerException here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
