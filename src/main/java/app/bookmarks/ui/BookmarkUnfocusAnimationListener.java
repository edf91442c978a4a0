/*
 * Behaves the same as its focus counterpart: when the animation starts, it sets the bookmark row's
 * bordered container to the focused or normal background chosen by the stored flag, and it ignores
 * end and repeat.
 */
package app.bookmarks.ui;

import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.tv.browser.open.R;

public final class BookmarkUnfocusAnimationListener implements Animation.AnimationListener {

    public final BookmarkAdapter.BookmarkViewHolder holder;
    public final boolean focused;

    public BookmarkUnfocusAnimationListener(BookmarkAdapter.BookmarkViewHolder viewHolder, boolean focused) {
        this.holder = viewHolder;
        this.focused = focused;
    }

    @Override
    public void onAnimationStart(@Nullable Animation animation) {
        // The swap happens at the start, so the border changes before the animation plays out.
        holder.binding.borderedContainer.setBackgroundResource(focused ? R.drawable.web_item_focused_background : R.drawable.web_item_normal_background);
    }

    @Override
    public void onAnimationEnd(@Nullable Animation animation) {

    }

    @Override
    public void onAnimationRepeat(@Nullable Animation animation) {

    }
}
