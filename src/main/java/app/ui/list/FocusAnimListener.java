/*
 * Swaps a web tab item's bordered container background as soon as an animation starts on it,
 * choosing the focused or the normal drawable by the flag given at construction; the end and
 * repeat callbacks do nothing.
 */
package app.ui.list;

import android.view.animation.Animation;

import com.tv.browser.open.R;

public final class FocusAnimListener implements Animation.AnimationListener {
    public final WebTabAdapter.WebTabViewHolder holder;
    public final boolean focused;

    public FocusAnimListener(WebTabAdapter.WebTabViewHolder holder, boolean z) {
        this.holder = holder;
        this.focused = z;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.holder.binding.borderedContainer.setBackgroundResource(this.focused ? R.drawable.web_item_focused_background : R.drawable.web_item_normal_background);
    }
}
