/*
 * An animation listener that, when its animation starts, sets a bookmark row's bordered container
 * background to the focused or normal drawable chosen by the flag it was built with; end and
 * repeat do nothing.
 */
package app.bookmarks.ui;

import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.tv.browser.open.R;

public final class BookmarkFocusAnimationListener implements Animation.AnimationListener {

    public final BookmarkAdapter.BookmarkViewHolder holder;
    /**
     * True selects web_item_focused_background and false selects web_item_normal_background.
     */
    public final boolean focused;

    public BookmarkFocusAnimationListener(BookmarkAdapter.BookmarkViewHolder viewHolder, boolean focused) {
        this.holder = viewHolder;
        this.focused = focused;
    }

    @Override
    public void onAnimationStart(@Nullable Animation animation) {
        holder.binding.borderedContainer.setBackgroundResource(focused ? R.drawable.web_item_focused_background : R.drawable.web_item_normal_background);
    }

    @Override
    public void onAnimationEnd(@Nullable Animation animation) {

    }

    @Override
    public void onAnimationRepeat(@Nullable Animation animation) {

    }
}
