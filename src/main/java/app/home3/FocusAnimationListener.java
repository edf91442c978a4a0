/*
 * Animates a favicon card on focus change and recolours its title. Both focusType paths do the
 * same work and differ only in which background listener they attach: A on gain and B on loss for
 * 0, and C and D for every other value. The animation is loaded with the episode view's context
 * but started on the variant view.
 */
package app.home3;

import android.view.animation.Animation;

import com.tv.browser.open.R;

final public class FocusAnimationListener implements android.view.View.OnFocusChangeListener {

	public final int focusType; // 0 - listeners A/B, any other value - listeners C/D

	public final HomeAdapter adapterOwner;
	public final HomeAdapter.FaviconViewHolder holder;

	public FocusAnimationListener(HomeAdapter adapter, HomeAdapter.FaviconViewHolder holder, int focusType) {
		this.focusType = focusType;
		this.adapterOwner = adapter;
		this.holder = holder;
	}

	@Override
	final public void onFocusChange(final android.view.View view, final boolean hasFocus) {

		if (focusType == 0) {
			final HomeAdapter adapter = adapterOwner;
			final HomeAdapter.FaviconViewHolder viewHolder = holder;

			Animation animation;

			if (hasFocus) {

				// On gain the adapter is notified before the scale_in animation is loaded and
				// started.
				adapter.clickListener.onItemFocused();

				animation = android.view.animation.AnimationUtils.loadAnimation(viewHolder.binding.episode.getContext(), R.anim.scale_in);

				// Each new animation gets its own listener, built with the holder and the current
				// focus flag.
				animation.setAnimationListener( new app.home3.FocusBackgroundListenerA(holder, hasFocus) );
			} else {
				animation = android.view.animation.AnimationUtils.loadAnimation(viewHolder.binding.episode.getContext(), R.anim.scale_out);

				animation.setAnimationListener( new app.home3.FocusBackgroundListenerB(holder, hasFocus) );
			}

			// Fill-after keeps the variant view scaled once the animation ends.
			animation.setFillAfter(true);
			viewHolder.binding.variant.startAnimation(animation);

			// The title uses the web_item_title_selected_color resource while focused and plain
			// white otherwise.
			viewHolder.binding.title.setTextColor(hasFocus ? viewHolder.binding.title.getContext().getColor(R.color.web_item_title_selected_color) : android.graphics.Color.WHITE);

			return;
		}

		final HomeAdapter adapter = adapterOwner;
		final HomeAdapter.FaviconViewHolder viewHolder = holder;

		Animation animation;

		if (hasFocus) {

			adapter.clickListener.onItemFocused();

			animation = android.view.animation.AnimationUtils.loadAnimation(viewHolder.binding.episode.getContext(), R.anim.scale_in);

			animation.setAnimationListener( new app.home3.FocusBackgroundListenerC(holder, hasFocus) );
		} else {
			animation = android.view.animation.AnimationUtils.loadAnimation(viewHolder.binding.episode.getContext(), R.anim.scale_out);

			animation.setAnimationListener( new app.home3.FocusBackgroundListenerD(holder, hasFocus) );
		}

		animation.setFillAfter(true);
		viewHolder.binding.variant.startAnimation(animation);

		viewHolder.binding.title.setTextColor(hasFocus ? viewHolder.binding.title.getContext().getColor(R.color.web_item_title_selected_color) : android.graphics.Color.WHITE);
	}
}
