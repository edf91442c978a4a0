/*
 * Does the same as BackgroundAnimationListener: when the animation starts, the row's content view
 * gets the focused or normal background according to the flag given at construction. The end and
 * repeat callbacks are empty, so nothing is restored later.
 */
package app.browse.tabs;

import android.view.animation.Animation;

import com.tv.browser.open.R;

public final class FocusBackgroundAnimationListener implements Animation.AnimationListener {
    public final WebTabAdapter.WebTabViewHolder view;
    public final boolean focused;

    public FocusBackgroundAnimationListener(WebTabAdapter.WebTabViewHolder view, boolean focused) {
        this.view = view;
        this.focused = focused;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.binding.content.setBackgroundResource(
                focused ? R.drawable.web_item_focused_background : R.drawable.web_item_normal_background);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
