/*
 * Decides where D-pad focus goes next on the profile screen, using the activity's focusArea to
 * track which of three regions holds focus: toolbar, category list or content pager. Inside the
 * pager, FocusFinder searches the pager's children. When that search finds nothing, up hands focus
 * to the toolbar and left to the category list, and focusArea is updated. Down from the toolbar
 * and right from the categories return the pager view itself. Returning the passed-in view keeps
 * focus where it is, and outside the right-hand search an IllegalArgumentException is logged and
 * also keeps focus.
 */
package app.profile;

import android.view.FocusFinder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tv.browser.open.profile.ProfileActivity;
import com.tv.browser.open.toolbar.ToolbarView;
import com.tv.browser.open.view.CustomFrameLayout;

import logging.AppLogger;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileKeyFocusHandler implements CustomFrameLayout.FocusSearchListener {
  public final ProfileActivity activity;

  public ProfileKeyFocusHandler(ProfileActivity profileActivity) {
    this.activity = profileActivity;
  }

  // Directions: 17 left, 33 up, 66 right, 130 down (View.FOCUS_* values).
  @Override
  public View onFocusSearch(View view, int i) {
    View view2;
    View view3 = null;
    try {
        if (i != 17) {
            if (i != 33) {
                if (i != 66) {
                    if (i != 130) {
                        // Directions other than the four arrows keep the current view.
                        return view;
                    }
                    ProfileActivity profileActivity = this.activity;
                    if (profileActivity.focusArea == ProfileActivity.FocusArea.Toolbar) {
                        profileActivity.focusArea = ProfileActivity.FocusArea.MainContent;
                        return ProfileActivity.bindingOf(profileActivity).contentPager;
                    } else if (profileActivity.focusArea != ProfileActivity.FocusArea.MainContent || (view2 = FocusFinder.getInstance().findNextFocus(ProfileActivity.bindingOf(this.activity).contentPager, view, i)) == null) {
                        return view;
                    } else {
                        return view2;
                    }
                } else {
                    ProfileActivity profileActivity2 = this.activity;
                    // Right from the categories returns the pager view itself rather than one of
                    // its children.
                    if (profileActivity2.focusArea == ProfileActivity.FocusArea.Categories) {
                        profileActivity2.focusArea = ProfileActivity.FocusArea.MainContent;
                        return ProfileActivity.bindingOf(profileActivity2).contentPager;
                    } else if (profileActivity2.focusArea != ProfileActivity.FocusArea.MainContent) {
                        return view;
                    }
                    // A failed search to the right keeps the current view without logging.
                    try {
                        view3 = FocusFinder.getInstance().findNextFocus(ProfileActivity.bindingOf(this.activity).contentPager, view, i);
                        if (view3 == null) {
                            return view;
                        }
                        return view3;
                    } catch (IllegalArgumentException e) {
                        return view;
                    }
                }
            } else {
                ProfileActivity profileActivity3 = this.activity;
                // Up moves only from the pager; from the toolbar or the categories the current
                // view is kept.
                if (profileActivity3.focusArea != ProfileActivity.FocusArea.MainContent) {
                    return view;
                }
                View findNextFocus = FocusFinder.getInstance().findNextFocus(ProfileActivity.bindingOf(profileActivity3).contentPager, view, i);
                if (findNextFocus != null) {
                    return findNextFocus;
                }
                // With nothing above inside the pager, focus climbs to the toolbar's focus target.
                ProfileActivity profileActivity4 = this.activity;
                profileActivity4.focusArea = ProfileActivity.FocusArea.Toolbar;
                ToolbarView toolbarView = profileActivity4.toolbarView;
                if (toolbarView != null) {
                    return toolbarView.getFocusTarget();
                }
                // An unset toolbarView throws Kotlin's uninitialised-property exception, which is
                // not an IllegalArgumentException, so the catch below does not handle it.
                Intrinsics.throwUninitializedPropertyAccessException("searchBarContainer");
                throw null;
            }
        } else {
            ProfileActivity profileActivity5 = this.activity;
            if (profileActivity5.focusArea == ProfileActivity.FocusArea.MainContent) {
                View findNextFocus2 = FocusFinder.getInstance().findNextFocus(ProfileActivity.bindingOf(profileActivity5).contentPager, view, i);
                if (findNextFocus2 != null) {
                    return findNextFocus2;
                }
                // With nothing further left inside the pager, the handler requests focus on the
                // selected category row itself and still returns the current view.
                ProfileActivity profileActivity6 = this.activity;
                profileActivity6.focusArea = ProfileActivity.FocusArea.Categories;
                View view4 = null;
                RecyclerView.LayoutManager layoutManager = ProfileActivity.bindingOf(profileActivity6).categoryList.getLayoutManager();
                if (layoutManager != null) {
                    Integer num = this.activity.selectedIndex;
                    // A null selectedIndex falls back to row 0, so with no selection yet the first
                    // category gets focus.
                    view4 = layoutManager.findViewByPosition(num != null ? num.intValue() : 0);
                }
                if (view4 != null) {
                    view4.requestFocus();
                    return view;
                }
                return view;
            }
            // Left from the toolbar returns the selected category row; if that row is not laid
            // out, view3 stays null and null is returned. From the categories, left falls through
            // and keeps the current view.
            if (profileActivity5.focusArea == ProfileActivity.FocusArea.Toolbar) {
                profileActivity5.focusArea = ProfileActivity.FocusArea.Categories;
                RecyclerView.LayoutManager layoutManager2 = ProfileActivity.bindingOf(profileActivity5).categoryList.getLayoutManager();
                if (layoutManager2 != null) {
                    Integer num2 = this.activity.selectedIndex;
                    view3 = layoutManager2.findViewByPosition(num2 != null ? num2.intValue() : 0);
                }
                return view3;
            }
        }
        return view;
    } catch (IllegalArgumentException e) {
        AppLogger.INSTANCE.error(e, "Error when search for next element to focus");
        return view;
    }
  }
}
