/*
 * Moves focus back to the category list when the pager shows page 6 or 7. It marks Categories as
 * the focus target and asks the selected row to take focus. Other pages and focus release do
 * nothing.
 */
package app.main2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MainBinding;
import com.tv.browser.open.view.CustomFrameLayout;

public final class FocusRestoreListener implements CustomFrameLayout.FocusCallback {
    public final MainFragment host;

    public FocusRestoreListener(MainFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onFocusRestore() {
        if (MainFragment.getBinding(host).viewPager.getCurrentItem() == 6 || MainFragment.getBinding(host).viewPager.getCurrentItem() == 7) {
            host.focusTarget = MainFragment.FocusTarget.Categories;
            RecyclerView.LayoutManager layoutManager = ((MainBinding) host.getBinding()).categoryList.getLayoutManager();
            if (layoutManager != null) {
                // The row is selectedIndex, or 0 when that is null; findViewByPosition gives null
                // for a row that isn't laid out, and then no focus is requested.
                View categoryView = layoutManager.findViewByPosition(host.selectedIndex != null ? host.selectedIndex : 0);
                if (categoryView != null) categoryView.requestFocus();
            }
        }

    }

    @Override
    public final void onFocusRelease() {
    }
}
