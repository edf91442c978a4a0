/*
 * Gives the profile screen direct fields for its root and three child views, each found once by
 * id. inflate builds the view tree unattached, adds it to parent only when asked, and passes it to
 * bind. bind looks up the rail, the toolbar and the pager in that order and throws on the first
 * one that is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tv.browser.open.R;
import com.tv.browser.open.toolbar.ToolbarView;
import com.tv.browser.open.view.CustomFrameLayout;

/**
 * View binding of R.layout.activity_profile: the settings screen's category rail, its toolbar and
 * the pager of its pages. The rail and the pager are also under the names the focus handlers
 * read (categoryList, contentPager).
 */
public final class ActivityProfileBinding implements ViewBinding {
    private final CustomFrameLayout rootView;
    public final CustomFrameLayout frameLayout;
    public final RecyclerView categoriesRecyclerView;
    public final ToolbarView containerSearchBar;
    public final ViewPager mainViewPager;
    public final RecyclerView categoryList;
    public final ViewPager contentPager;

    private ActivityProfileBinding(CustomFrameLayout rootView, RecyclerView categoriesRecyclerView, ToolbarView containerSearchBar, ViewPager mainViewPager) {
        this.rootView = rootView;
        // frameLayout is the root itself, not a child, so the layout's top view must be a
        // CustomFrameLayout or the cast in bind fails.
        this.frameLayout = rootView;
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.containerSearchBar = containerSearchBar;
        this.mainViewPager = mainViewPager;
        // These are the same objects as categoriesRecyclerView and mainViewPager, so a change made
        // through either name affects the one view.
        this.categoryList = categoriesRecyclerView;
        this.contentPager = mainViewPager;
    }

    @Override
    public CustomFrameLayout getRoot() {
        return rootView;
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        // With no parent, attachToParent must stay false, because the other overload would
        // otherwise call addView on null.
        return inflate(inflater, null, false);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false even when attaching, so inflate returns
        // the layout's own root rather than parent, and bind searches under the right view.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProfileBinding bind(View rootView) {
        int id;
        // A labeled block: each failed lookup breaks out while id still holds the missing view's
        // id, so the single error path below can name it.
        missingId: {
            id = R.id.categoriesRecyclerView;
            RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (categoriesRecyclerView == null) {
                break missingId;
            }
            id = R.id.containerSearchBar;
            ToolbarView containerSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (containerSearchBar == null) {
                break missingId;
            }
            id = R.id.mainViewPager;
            ViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mainViewPager == null) {
                break missingId;
            }
            return new ActivityProfileBinding((CustomFrameLayout) rootView, categoriesRecyclerView, containerSearchBar, mainViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
