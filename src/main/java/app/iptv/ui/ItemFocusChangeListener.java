/*
 * One focus listener class serves three kinds of rows, chosen by kind: 0 for IPTV categories, 1
 * for MovieTvAdapter items, and any other value for PopularAdapter items. target and owner are
 * untyped and cast per kind. The caller must pass the matching listener or holder together with
 * the matching category or adapter, or a ClassCastException occurs at focus time. For the two tile
 * kinds, gaining focus scales the tile up, tells the adapter's listener the position and draws a
 * border. Losing focus scales the tile back and removes the border.
 */
package app.iptv.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tv.browser.open.R;
import com.tv.browser.open.common.model.IptvCategory;

import app.binding.GameItemBinding;
import app.binding.MainActivityBinding;
import app.movietv.MovieTvAdapter;

import popularlist.PopularAdapter;

public final class ItemFocusChangeListener implements View.OnFocusChangeListener {

    /**
     * Only 0 and 1 have their own case; every other value takes the Popular path.
     */
    public final int kind;
    public final Object target;
    public final Object owner;
    public final int position;

    public ItemFocusChangeListener(Object target, Object owner, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.position = position;
    }

    /**
     * The Popular tile's form: its focus work is kind 2's, which already tells the adapter's
     * listener (onFocused is that same call).
     */
    public ItemFocusChangeListener(Object target, Object owner, int position, kotlin.jvm.functions.Function0<?> onFocused) {
        this(target, owner, position, 2);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                IptvCategoryAdapter.OnCategorySelectedListener listener = (IptvCategoryAdapter.OnCategorySelectedListener) target;
                IptvCategory category = (IptvCategory) owner;
                int position = this.position;
                // Only gaining focus reports a selection; losing focus does nothing for
                // categories.
                if (hasFocus) {
                    listener.onCategorySelected(category, position);
                }
                break;
            }
            case 1: {
                MovieTvAdapter.ItemViewHolder holder = (MovieTvAdapter.ItemViewHolder) target;
                MovieTvAdapter adapter = (MovieTvAdapter) owner;
                int position = this.position;
                if (hasFocus) {
                    Animation scaleIn = AnimationUtils.loadAnimation(holder.binding.image.getContext(), R.anim.scale_in);
                    // fillAfter keeps the tile at its scaled size after the animation ends instead
                    // of snapping back.
                    scaleIn.setFillAfter(true);
                    holder.binding.getRootLayout().startAnimation(scaleIn);
                    adapter.listener.onItemFocused(position);
                } else {
                    Animation scaleOut = AnimationUtils.loadAnimation(holder.binding.image.getContext(), R.anim.scale_out);
                    scaleOut.setFillAfter(true);
                    holder.binding.getRootLayout().startAnimation(scaleOut);
                }
                // -1 is opaque white as an ARGB int and 0 is fully transparent, so the border
                // shows only while the tile is focused.
                holder.binding.image.setBorderColor(!hasFocus ? 0 : -1);
                if (hasFocus) {
                    GameItemBinding binding = holder.binding;
                    // getDimension returns pixels, so the border width follows
                    // focused_stroke_width at the screen density.
                    binding.image.setBorderWidth(binding.getRootLayout().getResources().getDimension(R.dimen.focused_stroke_width));
                } else {
                    holder.binding.image.setBorderWidth(0F);
                }
                break;
            }
            // Covers kind 2, which the Function0 constructor sets, and any other unmatched value.
            default: {
                PopularAdapter.ItemViewHolder holder = (PopularAdapter.ItemViewHolder) target;
                PopularAdapter adapter = (PopularAdapter) owner;
                int position = this.position;
                if (hasFocus) {
                    Animation scaleIn = AnimationUtils.loadAnimation(((RoundedImageView) holder.binding.image).getContext(), R.anim.scale_in);
                    scaleIn.setFillAfter(true);
                    ((ConstraintLayout) holder.binding.rootLayout).startAnimation(scaleIn);
                    // The order matches kind 1: the animation starts before the listener is told
                    // the focused position.
                    adapter.listener.onItemFocused(position);
                } else {
                    Animation scaleOut = AnimationUtils.loadAnimation(((RoundedImageView) holder.binding.image).getContext(), R.anim.scale_out);
                    scaleOut.setFillAfter(true);
                    ((ConstraintLayout) holder.binding.rootLayout).startAnimation(scaleOut);
                }
                ((RoundedImageView) holder.binding.image).setBorderColor(!hasFocus ? 0 : -1);
                if (hasFocus) {
                    MainActivityBinding binding = holder.binding;
                    ((RoundedImageView) binding.image).setBorderWidth(((ConstraintLayout) binding.rootLayout).getResources().getDimension(R.dimen.focused_stroke_width));
                } else {
                    ((RoundedImageView) holder.binding.image).setBorderWidth(0F);
                }
                break;
            }
        }
    }
}
