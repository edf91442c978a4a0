/*
 * Animates a list card when it gains or loses focus and tells its owner when it gains focus. The
 * focusType chosen at construction decides how holder and owner are cast: 0 to 3 pick a
 * HomeAdapter view holder with a HomeAdapter owner, 4 picks an IptvChannelAdapter channel holder
 * with a ChannelListener owner, and any other value picks a NewsAdapter holder with a NewsAdapter
 * owner. On gain, a card is scaled up, given a white border of focused_stroke_width, and the
 * owner's onItemFocused is called. On loss, the card is scaled back and its border is cleared.
 * Channel cards only scale, and they call onDismiss on gain.
 */
package app.home3;

import com.tv.browser.open.R;

import app.news.NewsAdapter;
import ui.iptv.IptvChannelAdapter;

final public class CardFocusListener implements android.view.View.OnFocusChangeListener {

	private final int focusType; // 0 - MoviesTvViewHolder, 1 - NewsViewHolder, 2 - GameViewHolder, 3 - AnimeViewHolder, 4 - ChannelViewHolder, other - NewsAdapter.NewsViewHolder
	/**
	 * Stored as the base ViewHolder type and cast on every focus change; a holder whose class does
	 * not fit focusType throws ClassCastException at that point.
	 */
	private final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
	/**
	 * Cast per focusType to HomeAdapter, IptvChannelAdapter.ChannelListener or NewsAdapter; it
	 * must belong to the same branch as the holder.
	 */
	private final java.lang.Object owner;

	/**
	 * Nothing is checked here; a wrong pairing of holder, owner and focusType only shows up as a
	 * ClassCastException on the first focus change.
	 */
	public CardFocusListener(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, Object object, int focusType) {
		// 0 - MoviesTvViewHolder, 1 - NewsViewHolder, 2 - GameViewHolder, 3 - AnimeViewHolder, 4 - ChannelViewHolder, other - NewsAdapter.NewsViewHolder
		this.focusType = focusType;
		this.holder = holder;
		this.owner = object;
	}

	@Override
	final public void onFocusChange(final android.view.View view, final boolean hasFocus) {

		// Each branch returns at its end, so only the final block runs for focusType values
		// outside 0 to 4, such as -1 or 5.
		if (focusType == 0) {
			final HomeAdapter.MoviesTvViewHolder viewHolder = (HomeAdapter.MoviesTvViewHolder) holder;
			final HomeAdapter adapter = (HomeAdapter) owner;

			final android.view.animation.Animation animation;

			if (hasFocus) {
				animation = android.view.animation.AnimationUtils.loadAnimation(viewHolder.binding.image.getContext(), R.anim.scale_in);

				// Fill-after keeps the scaled size once the animation ends, so the card stays
				// enlarged while focused instead of snapping back.
				animation.setFillAfter(true);

				viewHolder.binding.getRootLayout().startAnimation(animation);

				// Inside this branch hasFocus is true, so the ternary always yields WHITE; in the
				// else branch it always yields TRANSPARENT.
				viewHolder.binding.image.setBorderColor(hasFocus ? android.graphics.Color.WHITE : android.graphics.Color.TRANSPARENT);

				// The width comes from the focused_stroke_width dimension resource, read in
				// pixels, and is reset to 0 on focus loss.
				viewHolder.binding.image.setBorderWidth(viewHolder.binding.getRootLayout().getResources().getDimension(R.dimen.focused_stroke_width));

				// Called after the animation and border are set; the focus-loss path makes no
				// owner callback.
				adapter.clickListener.onItemFocused();

			} else {
				animation = android.view.animation.AnimationUtils.loadAnimation(viewHolder.binding.image.getContext(), R.anim.scale_out);

				animation.setFillAfter(true);

				viewHolder.binding.getRootLayout().startAnimation(animation);

				viewHolder.binding.image.setBorderColor(hasFocus ? android.graphics.Color.WHITE : android.graphics.Color.TRANSPARENT);

				// A zero width hides the border, together with the transparent colour set just
				// above.
				viewHolder.binding.image.setBorderWidth(0.0F);
			}

			return;
		}

		if (focusType == 1) {

			// Same steps as type 0, but binding.image is cast to RoundedImageView before every
			// call, so an image view of another class throws ClassCastException.
			final HomeAdapter.NewsViewHolder viewHolder = (HomeAdapter.NewsViewHolder) holder;
			final HomeAdapter adapter = (HomeAdapter) owner;

			final android.view.animation.Animation animation;

			if (hasFocus) {
				animation = android.view.animation.AnimationUtils.loadAnimation(((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).getContext(), R.anim.scale_in);

				animation.setFillAfter(true);

				viewHolder.binding.getRootLayout().startAnimation(animation);

				((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).setBorderColor(hasFocus ? android.graphics.Color.WHITE : android.graphics.Color.TRANSPARENT);

				((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).setBorderWidth(viewHolder.binding.getRootLayout().getResources().getDimension(R.dimen.focused_stroke_width));

				adapter.clickListener.onItemFocused();

			} else {
				animation = android.view.animation.AnimationUtils.loadAnimation(((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).getContext(), R.anim.scale_out);

				animation.setFillAfter(true);

				viewHolder.binding.getRootLayout().startAnimation(animation);

				((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).setBorderColor(hasFocus ? android.graphics.Color.WHITE : android.graphics.Color.TRANSPARENT);

				((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).setBorderWidth(0.0F);
			}

			return;
		}

		// Same steps as type 0, with a GameViewHolder.
		if (focusType == 2) {
			final HomeAdapter.GameViewHolder viewHolder = (HomeAdapter.GameViewHolder) holder;
			final HomeAdapter adapter = (HomeAdapter) owner;

			final android.view.animation.Animation animation;

			if (hasFocus) {
				animation = android.view.animation.AnimationUtils.loadAnimation(viewHolder.binding.image.getContext(), R.anim.scale_in);

				animation.setFillAfter(true);

				viewHolder.binding.getRootLayout().startAnimation(animation);

				viewHolder.binding.image.setBorderColor(hasFocus ? android.graphics.Color.WHITE : android.graphics.Color.TRANSPARENT);

				viewHolder.binding.image.setBorderWidth(viewHolder.binding.getRootLayout().getResources().getDimension(R.dimen.focused_stroke_width));

				adapter.clickListener.onItemFocused();

			} else {
				animation = android.view.animation.AnimationUtils.loadAnimation(viewHolder.binding.image.getContext(), R.anim.scale_out);

				animation.setFillAfter(true);

				viewHolder.binding.getRootLayout().startAnimation(animation);

				viewHolder.binding.image.setBorderColor(hasFocus ? android.graphics.Color.WHITE : android.graphics.Color.TRANSPARENT);

				viewHolder.binding.image.setBorderWidth(0.0F);
			}

			return;
		}

		// Same steps as type 1, casting to AnimeViewHolder and to RoundedImageView.
		if (focusType == 3) {
			final HomeAdapter.AnimeViewHolder viewHolder = (HomeAdapter.AnimeViewHolder) holder;
			final HomeAdapter adapter = (HomeAdapter) owner;

			final android.view.animation.Animation animation;

			if (hasFocus) {
				animation = android.view.animation.AnimationUtils.loadAnimation(((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).getContext(), R.anim.scale_in);

				animation.setFillAfter(true);

				viewHolder.binding.getRootLayout().startAnimation(animation);

				((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).setBorderColor(hasFocus ? android.graphics.Color.WHITE : android.graphics.Color.TRANSPARENT);

				((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).setBorderWidth(viewHolder.binding.getRootLayout().getResources().getDimension(R.dimen.focused_stroke_width));

				adapter.clickListener.onItemFocused();

			} else {
				animation = android.view.animation.AnimationUtils.loadAnimation(((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).getContext(), R.anim.scale_out);

				animation.setFillAfter(true);

				viewHolder.binding.getRootLayout().startAnimation(animation);

				((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).setBorderColor(hasFocus ? android.graphics.Color.WHITE : android.graphics.Color.TRANSPARENT);

				((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).setBorderWidth(0.0F);
			}

			return;
		}

		// Channel cards use the scale_in_103 and scale_out_103 animations on the root layout and
		// set no border.
		if (focusType == 4) {
			final IptvChannelAdapter.ChannelViewHolder viewHolder = (IptvChannelAdapter.ChannelViewHolder) holder;
			final IptvChannelAdapter.ChannelListener listener = (IptvChannelAdapter.ChannelListener) owner;

			final int VIEW_TYPE = ui.iptv.IptvChannelAdapter.ChannelViewHolder.VIEW_TYPE;

			final android.view.animation.Animation animation;

			if (hasFocus) {
				animation = android.view.animation.AnimationUtils.loadAnimation(viewHolder.binding.getRootLayout().getContext(), R.anim.scale_in_103);
				animation.setFillAfter(true);
				viewHolder.binding.getRootLayout().startAnimation(animation);

				// On gain the owner's onDismiss is called instead of onItemFocused; losing focus
				// calls nothing on the owner.
				listener.onDismiss();

			} else {
				animation = android.view.animation.AnimationUtils.loadAnimation(viewHolder.binding.getRootLayout().getContext(), R.anim.scale_out_103);
				animation.setFillAfter(true);
				viewHolder.binding.getRootLayout().startAnimation(animation);

			}

			return;
		}

		// Fallback for every other focusType: the owner callback is read from adapter.listener,
		// not clickListener as in the HomeAdapter branches.
		final NewsAdapter.NewsViewHolder viewHolder = (NewsAdapter.NewsViewHolder) holder;
		final NewsAdapter adapter = (NewsAdapter) owner;

		final android.view.animation.Animation animation;

		if (hasFocus) {
			animation = android.view.animation.AnimationUtils.loadAnimation(((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).getContext(), R.anim.scale_in);

			animation.setFillAfter(true);

			viewHolder.binding.getRootLayout().startAnimation(animation);

			((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).setBorderColor(hasFocus ? android.graphics.Color.WHITE : android.graphics.Color.TRANSPARENT);

			((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).setBorderWidth(viewHolder.binding.getRootLayout().getResources().getDimension(R.dimen.focused_stroke_width));

			adapter.listener.onItemFocused();

		} else {
			animation = android.view.animation.AnimationUtils.loadAnimation(((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).getContext(), R.anim.scale_out);

			animation.setFillAfter(true);

			viewHolder.binding.getRootLayout().startAnimation(animation);

			((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).setBorderColor(hasFocus ? android.graphics.Color.WHITE : android.graphics.Color.TRANSPARENT);

			((com.makeramen.roundedimageview.RoundedImageView) viewHolder.binding.image).setBorderWidth(0.0F);
		}
	}
}
