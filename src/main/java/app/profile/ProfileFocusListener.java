/*
 * When the custom frame reports that an edge was reached while the content pager shows page 1, 3
 * or 4, focus moves to the category list. The listener sets focusArea to Categories and requests
 * focus on the selected category row, or on row 0 when there is no selection. Leaving an edge does
 * nothing.
 */
package app.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tv.browser.open.profile.ProfileActivity;
import com.tv.browser.open.view.CustomFrameLayout;

import binding.ActivityProfileBinding;

public final class ProfileFocusListener implements CustomFrameLayout.EdgeListener {
  public final ProfileActivity activity;

  public ProfileFocusListener(ProfileActivity profileActivity) {
    this.activity = profileActivity;
  }

  @Override
  public void onEdgeReached() {
    // On any other page, both focus and focusArea stay untouched.
    if (ProfileActivity.bindingOf(this.activity).contentPager.getCurrentItem() == 3 || ProfileActivity.bindingOf(this.activity).contentPager.getCurrentItem() == 4 || ProfileActivity.bindingOf(this.activity).contentPager.getCurrentItem() == 1) {
      ProfileActivity profileActivity = this.activity;
      profileActivity.focusArea = ProfileActivity.FocusArea.Categories;
      View view = null;
      RecyclerView.LayoutManager layoutManager = ((ActivityProfileBinding) profileActivity.getBinding()).categoryList.getLayoutManager();
      if (layoutManager != null) {
        Integer num = this.activity.selectedIndex;
        // If that row is not laid out, findViewByPosition returns null and no focus request is
        // made, but focusArea has already switched to Categories.
        view = layoutManager.findViewByPosition(num != null ? num.intValue() : 0);
      }
      if (view != null) {
        view.requestFocus();
      }
    }
  }

  @Override
  public void onEdgeLeft() {
  }
}
