/*
 * Animation listener that sets a web page row's bordered container to the focused or normal
 * background, chosen by the flag captured at construction. The background changes when the
 * animation starts; repeat and end leave it as it is.
 */
package recent2;

import android.view.animation.Animation;

import com.tv.browser.open.R;

public final class FocusBackgroundListener implements Animation.AnimationListener {
    public final boolean $focused;
    public final RecentAdapter.FaviconHolder holder;

    public FocusBackgroundListener(RecentAdapter.FaviconHolder faviconHolder, boolean focused) {
        this.holder = faviconHolder;
        this.$focused = focused;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        RecentAdapter.FaviconHolder faviconHolder = this.holder;
        boolean focused = this.$focused;
        // True selects the focused drawable and false selects the normal one, so the border
        // already shows the new state while the animation runs.
        faviconHolder.binding.borderedContainer.setBackgroundResource(focused ? R.drawable.web_item_focused_background : R.drawable.web_item_normal_background);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}
