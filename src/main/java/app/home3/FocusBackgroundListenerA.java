/*
 * Animation listener that swaps a favicon card's background when an animation starts. It uses the
 * focused drawable if the captured flag is true and the normal drawable otherwise. End and repeat
 * events are ignored.
 */
package app.home3;

import android.view.animation.Animation;

import com.tv.browser.open.R;

public final class FocusBackgroundListenerA implements Animation.AnimationListener {
    public final HomeAdapter.FaviconViewHolder owner;
    public final boolean focused;

    @Override
    public final void onAnimationStart(Animation animation) {
        // Swapping at start, not at end, shows the new background for the whole animation rather
        // than only after it finishes.
        this.owner.binding.card.setBackgroundResource(this.focused ? R.drawable.web_item_focused_background : R.drawable.web_item_normal_background);
    }
    public FocusBackgroundListenerA(HomeAdapter.FaviconViewHolder faviconViewHolder, boolean z) {
       owner = faviconViewHolder;
       focused = z;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {}
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {}
}
