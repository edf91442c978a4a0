/*
 * Restyles a focusable view whenever it gains or loses focus, with one listener class serving many
 * holders, buttons and plain views. Each instance pairs a target object with an integer kind.
 * onFocusChange switches on kind, casts target to the matching type and applies that type's
 * treatment. The treatments are recoloring text and icons, a scale animation loaded from resources
 * and kept after it ends, a white border on a rounded image, a highlight call, or handing focus to
 * a child. The kind must match the target's real type, because each branch casts without checking
 * and a mismatch throws ClassCastException on the first focus change.
 */
package app.anime2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.t_2;

import app.profile.general.RowHolder;
import app.profile.general.SectionHolder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tv.browser.open.R;
import com.tv.browser.open.presentation.view.ArrowRightButton;
import com.tv.browser.open.presentation.view.IconButton;
import com.tv.browser.open.presentation.view.TabsButton;
import com.tv.browser.open.view.ActionView;

import app.bookmarks.ui.BookmarkAdapter;
import app.bookmarks.ui.BookmarkFocusAnimationListener;
import app.bookmarks.ui.BookmarkUnfocusAnimationListener;
import app.browse.tabs.BackgroundAnimationListener;
import app.browse.tabs.FocusBackgroundAnimationListener;
import app.browse.tabs.WebTabAdapter;
import app.binding.ActionsBinding;
import app.coroutine.ViewUtilsKt;
import app.dailybonus.DailyBonusAdapter;
import app.iptv.actions.ActionAdapter;
import app.iptv.ui.IptvChannelAdapter;
import app.iptv.ui.PlaylistAdapter;
import app.profile.confidentiality.PeriodAdapter;
import app.ui.list.FocusAnimListener;
import app.ui.list.HistoryAdapter;
import app.ui.list.SelectionAnimListener;
import parentcontrol.ControlledSiteAdapter;
import recent2.FocusBackgroundListener;
import recent2.FocusHighlightListener;
import recent2.RecentAdapter;

/**
 * Shared focus listener; {@code kind} selects which target's focus styling is applied.
 */
public final class FocusDispatcher implements View.OnFocusChangeListener {
    /**
     * Chooses the branch in onFocusChange; 0 to 21 have their own cases and every other value,
     * negative ones included, falls to the default ActionView branch.
     */
    public final int kind;
    /**
     * Object whose views are restyled; it need not be the view this listener is attached to, and
     * it is cast to the type kind implies on every focus change.
     */
    public final Object target;

    /**
     * Both fields are final, so an instance stays bound to one target and one styling kind for its
     * lifetime; another kind needs another instance.
     */
    public FocusDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * z is true when view has just gained focus and false when it lost it; every branch derives
     * its focused or unfocused styling from z alone, so a repeated call with the same value
     * reapplies the same state.
     */
    @Override
    public final void onFocusChange(View view, boolean z) {

        // Cases are not in numeric order, and each one casts target before touching anything, so a
        // wrong kind and target pairing fails at the cast before any styling is applied.
        switch (kind){
            case 7:
                final ArrowRightButton s7 = (ArrowRightButton) target;
                // Focused text and icon turn black; unfocused they return to the button's own
                // defaultColor rather than a fixed white, so each button keeps its configured
                // color.
                s7.binding.label.setTextColor(z ? Color.BLACK : s7.defaultColor);
                Drawable background7 = s7.binding.icon.getDrawable();
                background7.setTint(z ? Color.BLACK : s7.defaultColor);
                s7.binding.icon.setImageDrawable(background7);
                break;
            case 8:
                final IconButton s8 = (IconButton) target;
                s8.binding.label.setTextColor(z ? Color.BLACK : s8.defaultColor);
                Drawable background8 = s8.binding.icon.getDrawable();
                // A button whose icon has no drawable only gets the label color change; the tint
                // step is skipped.
                if (background8 != null) {
                    background8.setTint(z ? Color.BLACK : s8.defaultColor);
                    s8.binding.icon.setImageDrawable(background8);
                    break;
                }
                break;
            case 9:
                final TabsButton s9 = (TabsButton) target;
                s9.binding.label.setTextColor(z ? Color.BLACK : s9.defaultColor);
                Drawable background9 = s9.binding.icon.getDrawable();
                // Same null handling as kind 8: without an icon drawable only the label is
                // recolored.
                if (background9 != null) {
                    background9.setTint(z ? Color.BLACK : s9.defaultColor);
                    s9.binding.icon.setImageDrawable(background9);
                    break;
                }
                break;
            case 14:
                final RecentAdapter.GenreHolder s14 = (RecentAdapter.GenreHolder) target;
                Animation animation14;
                // Focus gain plays scale_in and focus loss plays scale_out; the animation runs on
                // the whole root layout, while the border is drawn on the image alone.
                if (z) {
                    animation14 = AnimationUtils.loadAnimation(s14.binding.image.getContext(), R.anim.scale_in);
                } else {
                    animation14 = AnimationUtils.loadAnimation(s14.binding.image.getContext(), R.anim.scale_out);
                }
                // setFillAfter keeps the animation's last frame, so the item stays at its scaled
                // size until the opposite animation runs, instead of snapping back when scale_in
                // finishes.
                animation14.setFillAfter(true);
                s14.binding.getRootLayout().startAnimation(animation14);
                // As an ARGB int, -1 is opaque white and 0 is fully transparent, so the border
                // shows only while focused.
                s14.binding.image.setBorderColor(z ? -1 : 0);
                if (z) {
                    // The focused width comes from the focused_stroke_width dimension resource in
                    // pixels; on focus loss the width drops to 0, so no stroke remains.
                    s14.binding.image.setBorderWidth(s14.binding.getRootLayout().getResources().getDimension(R.dimen.focused_stroke_width));
                    break;
                } else {
                    s14.binding.image.setBorderWidth(0F);
                    break;
                }
            case 15:
                // Same scale and border treatment as kind 14, for this holder type.
                final RecentAdapter.MoviesTvHolder s15 = (RecentAdapter.MoviesTvHolder) target;
                Animation animation15;
                if (z) {
                    animation15 = AnimationUtils.loadAnimation(s15.binding.image.getContext(), R.anim.scale_in);
                } else {
                    animation15 = AnimationUtils.loadAnimation(s15.binding.image.getContext(), R.anim.scale_out);
                }
                animation15.setFillAfter(true);
                s15.binding.getRootLayout().startAnimation(animation15);
                s15.binding.image.setBorderColor(z ? -1 : 0);
                if (z) {
                    s15.binding.image.setBorderWidth(s15.binding.getRootLayout().getResources().getDimension(R.dimen.focused_stroke_width));
                    break;
                } else {
                    s15.binding.image.setBorderWidth(0F);
                    break;
                }
            case 0:
                // Same scale and border treatment as kind 14, but the image field is cast to
                // RoundedImageView before the border calls.
                final AnimeAdapter.AnimeViewHolder s0 = (AnimeAdapter.AnimeViewHolder) target;
                Animation animation0;
                if (z) {
                    animation0 = AnimationUtils.loadAnimation(s0.binding.image.getContext(), R.anim.scale_in);
                } else
                    animation0 = AnimationUtils.loadAnimation(s0.binding.image.getContext(), R.anim.scale_out);
                animation0.setFillAfter(true);
                s0.binding.getRootLayout().startAnimation(animation0);
                ((RoundedImageView) s0.binding.image).setBorderColor(z ? -1 : 0);
                if (z)
                    ((RoundedImageView) s0.binding.image).setBorderWidth(s0.binding.getRootLayout().getResources().getDimension(R.dimen.focused_stroke_width));
                else {
                    ((RoundedImageView) s0.binding.image).setBorderWidth(0F);
                }
                break;
            case 1:
                final BookmarkAdapter.BookmarkViewHolder s1 = (BookmarkAdapter.BookmarkViewHolder) target;
                Animation animation1;
                if (z) {
                    animation1 = AnimationUtils.loadAnimation(s1.binding.image.getContext(), R.anim.scale_in);
                    // Each direction gets its own animation listener built from the holder and the
                    // focus flag; it is attached before startAnimation so it is in place for that
                    // run.
                    animation1.setAnimationListener(new BookmarkFocusAnimationListener(s1, z));
                } else {
                    animation1 = AnimationUtils.loadAnimation(s1.binding.image.getContext(), R.anim.scale_out);
                    animation1.setAnimationListener(new BookmarkUnfocusAnimationListener(s1, z));
                }
                animation1.setFillAfter(true);
                s1.binding.getRootLayout().startAnimation(animation1);
                TextView use1 = s1.binding.title;
                // Title uses the web_item_title_selected_color resource while focused and plain
                // white otherwise.
                use1.setTextColor(z ? use1.getContext().getColor(R.color.web_item_title_selected_color) : Color.WHITE);
                break;
            case 2:
                final WebTabAdapter.WebTabViewHolder s2 = (WebTabAdapter.WebTabViewHolder) target;

                Animation animation2;
                if (z) {
                    animation2 = AnimationUtils.loadAnimation(s2.binding.image.getContext(), R.anim.scale_in);
                    // Same listener pattern as kind 1, with this holder's own focused and
                    // unfocused listener classes.
                    animation2.setAnimationListener(new FocusBackgroundAnimationListener(s2, z));
                } else {
                    animation2 = AnimationUtils.loadAnimation(s2.binding.image.getContext(), R.anim.scale_out);
                    animation2.setAnimationListener(new BackgroundAnimationListener(s2, z));
                }
                s2.binding.getRootLayout().startAnimation(animation2);
                animation2.setFillAfter(true);
                TextView use2 = s2.binding.title;
                use2.setTextColor(z ? use2.getContext().getColor(R.color.web_item_title_selected_color) : Color.WHITE);
                break;
            case 16:
                final RecentAdapter.FaviconHolder s16 = (RecentAdapter.FaviconHolder) target;
                Animation animation16;
                if (z) {
                    animation16 = AnimationUtils.loadAnimation(s16.binding.image.getContext(), R.anim.scale_in);
                    // Same pattern as kind 1, with this holder's own listener pair.
                    animation16.setAnimationListener(new FocusHighlightListener(s16, z));
                } else {
                    animation16 = AnimationUtils.loadAnimation(s16.binding.image.getContext(), R.anim.scale_out);
                    animation16.setAnimationListener(new FocusBackgroundListener(s16, z));
                }
                animation16.setFillAfter(true);
                s16.binding.getRootLayout().startAnimation(animation16);
                TextView use16 = s16.binding.title;
                use16.setTextColor(z ? use16.getContext().getColor(R.color.web_item_title_selected_color) : Color.WHITE);
                break;
            case 3:
                final ActionsBinding s3 = (ActionsBinding) target;
                // The highlight is applied to the view passed in, the one whose focus changed, not
                // to a view from the binding; the binding only supplies the indicator.
                if (z)
                    ViewUtilsKt.highlight(view);
                else
                    ViewUtilsKt.removeHighlight(view);
                // The indicator's selected state mirrors focus, so a selector drawable on it can
                // follow the row's focus.
                s3.indicator.setSelected(z);
                break;
            case 4:
                final IptvChannelAdapter.ChannelViewHolder s4 = (IptvChannelAdapter.ChannelViewHolder) target;
                Animation animation4;
                if (z) {
                    // Channel rows use the scale_in_103 and scale_out_103 animations instead of
                    // scale_in and scale_out, loaded with the root layout's context, and get no
                    // color or border change.
                    animation4 = AnimationUtils.loadAnimation(s4.binding.getRootLayout().getContext(), R.anim.scale_in_103);
                } else
                    animation4 = AnimationUtils.loadAnimation(s4.binding.getRootLayout().getContext(), R.anim.scale_out_103);
                animation4.setFillAfter(true);
                s4.binding.getRootLayout().startAnimation(animation4);
                break;
            case 5:
                final PlaylistAdapter.PlaylistViewHolder s5 = (PlaylistAdapter.PlaylistViewHolder) target;
                Animation animation5;
                if (z) {
                    animation5 = AnimationUtils.loadAnimation(s5.binding.root.getContext(), R.anim.scale_in_103);
                } else
                    animation5 = AnimationUtils.loadAnimation(s5.binding.root.getContext(), R.anim.scale_out_103);
                s5.binding.root.startAnimation(animation5);
                animation5.setFillAfter(true);
                // Episode text, date text and both icons flip together: black when focused, white
                // when not.
                s5.binding.episode.setTextColor(z ? Color.BLACK : Color.WHITE);
                s5.binding.date.setTextColor(z ? Color.BLACK : Color.WHITE);
                // binding.title is cast to ImageView here, and its drawable is tinted like an
                // icon.
                Drawable background5 = ((ImageView) s5.binding.title).getDrawable();
                background5.setTint(z ? Color.BLACK : Color.WHITE);
                ((ImageView) s5.binding.title).setImageDrawable(background5);
                Drawable background5p = s5.binding.image.getDrawable();
                background5p.setTint(z ? Color.BLACK : Color.WHITE);
                s5.binding.image.setImageDrawable(background5p);
                break;
            case 6:
                final ActionAdapter.ActionViewHolder s6 = (ActionAdapter.ActionViewHolder) target;
                Animation animation6;
                if (z) {
                    animation6 = AnimationUtils.loadAnimation(s6.binding.getRootLayout().getContext(), R.anim.scale_in);
                } else
                    animation6 = AnimationUtils.loadAnimation(s6.binding.getRootLayout().getContext(), R.anim.scale_out);
                // Action rows only scale; nothing is recolored.
                s6.binding.getRootLayout().startAnimation(animation6);
                animation6.setFillAfter(true);
                break;
            case 10:
                final PeriodAdapter.PeriodViewHolder s10 = (PeriodAdapter.PeriodViewHolder) target;
                Animation animation10;
                if (z) {
                    animation10 = AnimationUtils.loadAnimation(s10.binding.getRootLayout().getContext(), R.anim.scale_in);
                } else
                    animation10 = AnimationUtils.loadAnimation(s10.binding.getRootLayout().getContext(), R.anim.scale_out);
                // Period rows only scale, like kind 6.
                s10.binding.getRootLayout().startAnimation(animation10);
                animation10.setFillAfter(true);
                break;
            case 11:
                final SectionHolder.SectionViewHolder s11 = (SectionHolder.SectionViewHolder) target;
                Animation animation11;
                if (z) {
                    animation11 = AnimationUtils.loadAnimation(s11.binding.getRootLayout().getContext(), R.anim.scale_in);
                } else
                    animation11 = AnimationUtils.loadAnimation(s11.binding.getRootLayout().getContext(), R.anim.scale_out);
                // Section rows only scale, like kind 6.
                s11.binding.getRootLayout().startAnimation(animation11);
                animation11.setFillAfter(true);
                break;
            case 12:
                final RowHolder.RowViewHolder s12 = (RowHolder.RowViewHolder) target;
                Animation animation12;
                if (z) {
                    animation12 = AnimationUtils.loadAnimation(s12.binding.getRootLayout().getContext(), R.anim.scale_in);
                } else
                    animation12 = AnimationUtils.loadAnimation(s12.binding.getRootLayout().getContext(), R.anim.scale_out);
                // Row holders only scale, like kind 6.
                animation12.setFillAfter(true);
                s12.binding.getRootLayout().startAnimation(animation12);
                break;
            case 13:
                final ControlledSiteAdapter.SiteViewHolder s13 = (ControlledSiteAdapter.SiteViewHolder) target;
                // Black title and icon when focused, white when not; unlike kinds 7 to 9, the
                // unfocused color is a fixed white.
                s13.binding.title.setTextColor(z ? Color.BLACK : Color.WHITE);
                Drawable background13 = s13.binding.icon.getDrawable();
                background13.setTint(z ? Color.BLACK : Color.WHITE);
                s13.binding.icon.setImageDrawable(background13);
                break;
            case 17:
                // Same scale and RoundedImageView border treatment as kind 0, for this holder
                // type.
                final RecentAdapter.AnimeHolder animeHolder = (RecentAdapter.AnimeHolder) target;
                Animation anim;
                if (z) {
                    anim = AnimationUtils.loadAnimation(animeHolder.binding.image.getContext(), R.anim.scale_in);
                } else
                    anim = AnimationUtils.loadAnimation(animeHolder.binding.image.getContext(), R.anim.scale_out);
                anim.setFillAfter(true);
                animeHolder.binding.getRootLayout().startAnimation(anim);
                ((RoundedImageView) animeHolder.binding.image).setBorderColor(z ? -1 : 0);
                if (z)
                    ((RoundedImageView) animeHolder.binding.image).setBorderWidth(animeHolder.binding.getRootLayout().getResources().getDimension(R.dimen.focused_stroke_width));
                else
                    ((RoundedImageView) animeHolder.binding.image).setBorderWidth(0F);
                break;
            case 18:
                final DailyBonusAdapter.DailyBonusViewHolder s18 = (DailyBonusAdapter.DailyBonusViewHolder) target;
                // When the row gains focus, focus is handed to the holder's button; losing focus
                // changes nothing here.
                if (z)
                    s18.binding.button.requestFocus();
                break;
            case 19:
                final HistoryAdapter.HistoryViewHolder s19 = (HistoryAdapter.HistoryViewHolder) target;
                // Only the title color changes: black when focused, white otherwise.
                s19.binding.title.setTextColor(z ? Color.BLACK : Color.WHITE);
                break;
            case 20:
                // This is the WebTabViewHolder from app.ui.list, a different class from the
                // app.browse.tabs holder handled by kind 2.
                final app.ui.list.WebTabAdapter.WebTabViewHolder s20 = (app.ui.list.WebTabAdapter.WebTabViewHolder) target;
                Animation animation20;
                // The context is read once and reused for whichever animation is loaded.
                Context context20 = s20.binding.image.getContext();
                if (z) {
                    animation20 = AnimationUtils.loadAnimation(context20, R.anim.scale_in);
                    animation20.setAnimationListener(new SelectionAnimListener(s20, z));
                } else {
                    animation20 = AnimationUtils.loadAnimation(context20, R.anim.scale_out);
                    animation20.setAnimationListener(new FocusAnimListener(s20, z));
                }
                animation20.setFillAfter(true);
                s20.binding.getRootLayout().startAnimation(animation20);
                TextView use20 = s20.binding.title;
                use20.setTextColor(z ? use20.getContext().getColor(R.color.web_item_title_selected_color) : Color.WHITE);
                break;
            case 21:
                // The target itself is the TextView to recolor.
                final TextView text = (TextView) target;
                text.setTextColor(z ? Color.BLACK : Color.WHITE);
                break;
            default:
                // Catches every kind without its own case, so the target must be an ActionView for
                // any such value.
                final ActionView actionView = (ActionView) target;
                if (z) {
                    // On focus gain, t_2.p0 receives the view's focusedScale and scaleDuration; on
                    // focus loss it receives 1F with the same duration.
                    t_2.p0(actionView, actionView.focusedScale, actionView.scaleDuration);
                    // A selected view keeps whatever color filter it already has; only an
                    // unselected view switches to black when focused and back to white when not,
                    // with SRC_IN recoloring the drawable's non-transparent pixels.
                    if (!actionView.isSelected()) {
                        actionView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    t_2.p0(actionView, 1F, actionView.scaleDuration);
                    if (!actionView.isSelected()) {
                        actionView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                    }
                }
                break;
        }
    }
}
