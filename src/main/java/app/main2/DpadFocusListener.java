/*
 * Steers D-pad focus between three regions of MainFragment: the category list, the pager and the
 * toolbar, whichever host.focusTarget names. Every search first hands -1 to tabCount, then
 * branches on direction. Moves inside the pager go through FocusFinder, and reaching a pager edge
 * switches focusTarget to the neighbouring region. An IllegalArgumentException from any step is
 * logged, and the current view is returned.
 */
package app.main2;

import android.view.FocusFinder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import logging.AppLogger;
import app.main2.MainFragment.FocusTarget;
import com.tv.browser.open.view.CustomFrameLayout;

public final class DpadFocusListener implements CustomFrameLayout.FocusSearchListener {
    public final MainFragment host;

    public DpadFocusListener(MainFragment fragment) {
        host = fragment;
    }

    @Override
    public final View onFocusSearch(View focused, int direction) {
        View t2 = focused;
        try {
            host.getSettingsViewModel().tabCount.k(-1);
            // 17 = left
            if (direction == 17) {
                // Left from the pager moves within it while it can. At its left edge the target
                // becomes Categories, and the selected row (row 0 when selectedIndex is null) is
                // focused directly while the current view is returned.
                if (host.focusTarget == FocusTarget.MainContent) {
                    View nextFocus = FocusFinder.getInstance().findNextFocus(MainFragment.getBinding(host).viewPager, focused, direction);
                    if (nextFocus == null) {
                        host.focusTarget = FocusTarget.Categories;
                        RecyclerView.LayoutManager layoutManager = MainFragment.getBinding(host).categoryList.getLayoutManager();
                        if (layoutManager != null) {
                            View categoryView = layoutManager.findViewByPosition(host.selectedIndex != null ? host.selectedIndex : 0);
                            if (categoryView != null) {
                                categoryView.requestFocus();
                            }
                        }
                        return focused;
                    }
                    return nextFocus;
                } else if (host.focusTarget == FocusTarget.Toolbar) {
                    FocusTarget categories = FocusTarget.Categories;
                    MainFragment mainFragment = host;
                    mainFragment.focusTarget = categories;
                    RecyclerView.LayoutManager aux = MainFragment.getBinding(mainFragment).categoryList.getLayoutManager();
                    if (aux != null) {
                        View v2 = aux.findViewByPosition(host.selectedIndex != null ? host.selectedIndex : 0);
                        t2 = v2;
                    } else {
                        t2 = null;
                    }
                }
                // Left from Categories returns the current view unchanged.
                return t2;
            // 33 = up
            } else if (direction == 33) {
                // Up leaves the pager for the toolbar's focus view only when nothing inside the
                // pager lies above; from any other target the current view comes back.
                if (host.focusTarget == FocusTarget.MainContent) {
                    t2 = FocusFinder.getInstance().findNextFocus(MainFragment.getBinding(host).viewPager, focused, direction);
                    if (t2 == null) {
                        host.focusTarget = FocusTarget.Toolbar;
                        return host.searchBarContainer.getFocusView();
                    }
                }
                return t2;
            // 66 = right
            } else if (direction == 66) {
                // Right from Categories enters the pager and gives tabCount the pager's current
                // item; right from the toolbar returns the current view.
                if (host.focusTarget == FocusTarget.Categories) {
                    host.focusTarget = FocusTarget.MainContent;
                    host.getSettingsViewModel().tabCount.k(MainFragment.getBinding(host).viewPager.getCurrentItem());
                    t2 = MainFragment.getBinding(host).viewPager;
                } else if (host.focusTarget == FocusTarget.MainContent) {
                    // Unlike the outer catch, this one returns the current view without logging.
                    try {
                        t2 = FocusFinder.getInstance().findNextFocus(MainFragment.getBinding(host).viewPager, focused, direction);
                    } catch (IllegalArgumentException e) {
                        return focused;
                    }
                    if (t2 == null) {
                        return focused;
                    }
                }
                return t2;
            // 130 = down
            } else if (direction != 130) {
                return focused;
            } else {
                // Down from the toolbar hands focus to the pager itself. Inside the pager it stays
                // put at the bottom edge, and from Categories it returns the current view.
                if (host.focusTarget == FocusTarget.Toolbar) {
                    host.focusTarget = FocusTarget.MainContent;
                    t2 = MainFragment.getBinding(host).viewPager;
                } else if (host.focusTarget == FocusTarget.MainContent) {
                    t2 = FocusFinder.getInstance().findNextFocus(MainFragment.getBinding(host).viewPager, focused, direction);
                    if (t2 == null) {
                        return focused;
                    }
                }
                return t2;
            }
        } catch (IllegalArgumentException e) {
            AppLogger.INSTANCE.error(e, "Error when search for next element to focus");
        }
        return focused;
    }
}
