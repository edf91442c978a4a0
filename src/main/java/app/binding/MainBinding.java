/*
 * Inflates or binds fragment_main and holds its views: the frame layout, the category list, the
 * search-bar ToolbarView, the main ViewPager and the exit panel with its yes and no buttons. Each
 * lookup goes through find, which throws on the first missing id in bind's order. Two pairs of
 * fields alias one view each, so either name reaches the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.tv.browser.open.presentation.view.IconButton;
import com.tv.browser.open.toolbar.ToolbarView;
import com.tv.browser.open.view.CustomFrameLayout;

/** View binding of fragment_main, as AGP would generate it. */
public final class MainBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CustomFrameLayout frameLayout;
    public final RecyclerView categoriesRecyclerView;
    /**
     * Same RecyclerView as categoriesRecyclerView, set from the same argument.
     */
    public final RecyclerView categoryList;
    public final ToolbarView containerSearchBar;
    public final ViewPager mainViewPager;
    /**
     * Same ViewPager as mainViewPager.
     */
    public final ViewPager viewPager;
    public final FrameLayout layoutExit;
    public final IconButton btnYes;
    public final IconButton btnNo;

    private MainBinding(FrameLayout rootView, CustomFrameLayout frameLayout, RecyclerView categoriesRecyclerView, ToolbarView containerSearchBar, ViewPager mainViewPager, FrameLayout layoutExit, IconButton btnYes, IconButton btnNo) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.categoryList = categoriesRecyclerView;
        this.containerSearchBar = containerSearchBar;
        this.mainViewPager = mainViewPager;
        this.viewPager = mainViewPager;
        this.layoutExit = layoutExit;
        this.btnYes = btnYes;
        this.btnNo = btnNo;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attaching happens in the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View rootView) {
        // Lookups run one by one and stop at the first failure, so if both frameLayout and btnNo
        // are missing, the message names frameLayout.
        CustomFrameLayout frameLayout = find(rootView, R.id.frameLayout);
        RecyclerView categoriesRecyclerView = find(rootView, R.id.categoriesRecyclerView);
        ToolbarView containerSearchBar = find(rootView, R.id.containerSearchBar);
        ViewPager mainViewPager = find(rootView, R.id.mainViewPager);
        FrameLayout layoutExit = find(rootView, R.id.layoutExit);
        IconButton btnYes = find(rootView, R.id.btnYes);
        IconButton btnNo = find(rootView, R.id.btnNo);
        return new MainBinding((FrameLayout) rootView, frameLayout, categoriesRecyclerView, containerSearchBar, mainViewPager, layoutExit, btnYes, btnNo);
    }

    /**
     * T is inferred from the caller's variable. The check covers only null, so a view of another
     * class fails with a ClassCastException at that assignment, not here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
