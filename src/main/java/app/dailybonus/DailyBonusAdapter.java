/*
 * Feeds a RecyclerView with one card per daily bonus day and styles each card from the item's
 * received, available or future flags. submitList hands the list to ListAdapter for diffing and
 * also keeps a mutable copy, because onBindViewHolder reads the next item and the last index to
 * pick the connector indicators. onCreateViewHolder checks that each required child view exists
 * before building the binding. Each bind first resets the focus, selection and click state of a
 * possibly reused holder, then applies the state for its item. An available item dated yesterday
 * gets a DailyBonusTimer, stored in the timer label's tag so a later bind can cancel it.
 */
package app.dailybonus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.navigation.ViewExtensions;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tv.browser.open.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import bonus.DailyBonusItem;
import databinding.ItemBonusDailyBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import util.ViewBindings;

/**
 * Items are compared by DIFF_CALLBACK; items mirrors the last non-null list passed to submitList.
 */
public final class DailyBonusAdapter extends ListAdapter {
    /**
     * A single shared callback instance, since it holds no state.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback();

    /**
     * Receives reward clicks; handed to the click handler of each available card.
     */
    public final OnRewardClickListener listener;

    /**
     * Copy of the submitted list, read by position so bind can inspect the following item and the
     * last index; starts empty.
     */
    public ArrayList items;

    public DailyBonusAdapter(OnRewardClickListener listener) {
        super(DIFF_CALLBACK);

        // Rejects a null listener at construction rather than at the first click.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.items = new ArrayList();
    }

    /**
     * Passing null clears the adapter's list through super but leaves the items copy as it was.
     */
    @Override
    public final void submitList(List items) {
        super.submitList(items);
        if (items != null) {
            // toMutableList copies the list, so later changes to the caller's list do not reach
            // items.
            this.items = (ArrayList) CollectionsKt.toMutableList(items);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates item_bonus_daily into parent, then looks up each required child by id.
        View view = ViewExtensions.inflate(parent, R.layout.item_bonus_daily);
        // i always holds the id being looked up, so a failed lookup leaves it naming the first
        // missing view.
        int i = R.id.buttonReceive;
        TextView buttonReceive = (TextView) ViewBindings.findChildViewById(view, R.id.buttonReceive);
        if (buttonReceive != null) {
            i = R.id.containerBonus;
            FrameLayout containerBonus = (FrameLayout) ViewBindings.findChildViewById(view, R.id.containerBonus);
            if (containerBonus != null) {
                i = R.id.containerIndicatorLeft;
                ConstraintLayout containerIndicatorLeft = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.containerIndicatorLeft);
                if (containerIndicatorLeft != null) {
                    i = R.id.containerIndicatorRight;
                    ConstraintLayout containerIndicatorRight = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.containerIndicatorRight);
                    if (containerIndicatorRight != null) {
                        i = R.id.containerStatus;
                        FrameLayout containerStatus = (FrameLayout) ViewBindings.findChildViewById(view, R.id.containerStatus);
                        if (containerStatus != null) {
                            i = R.id.guideLine;
                            Guideline guideLine = (Guideline) ViewBindings.findChildViewById(view, R.id.guideLine);
                            if (guideLine != null) {
                                i = R.id.iconReceived;
                                ImageView iconReceived = (ImageView) ViewBindings.findChildViewById(view, R.id.iconReceived);
                                if (iconReceived != null) {
                                    i = R.id.image;
                                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                                    if (image != null) {
                                        i = R.id.indicator1;
                                        ImageView indicator1 = (ImageView) ViewBindings.findChildViewById(view, R.id.indicator1);
                                        if (indicator1 != null) {
                                            i = R.id.indicator2;
                                            ImageView indicator2 = (ImageView) ViewBindings.findChildViewById(view, R.id.indicator2);
                                            if (indicator2 != null) {
                                                i = R.id.indicator3;
                                                ImageView indicator3 = (ImageView) ViewBindings.findChildViewById(view, R.id.indicator3);
                                                if (indicator3 != null) {
                                                    i = R.id.indicator4;
                                                    ImageView indicator4 = (ImageView) ViewBindings.findChildViewById(view, R.id.indicator4);
                                                    if (indicator4 != null) {
                                                        i = R.id.indicator5;
                                                        ImageView indicator5 = (ImageView) ViewBindings.findChildViewById(view, R.id.indicator5);
                                                        if (indicator5 != null) {
                                                            i = R.id.indicator6;
                                                            ImageView indicator6 = (ImageView) ViewBindings.findChildViewById(view, R.id.indicator6);
                                                            if (indicator6 != null) {
                                                                i = R.id.labelDay;
                                                                TextView labelDay = (TextView) ViewBindings.findChildViewById(view, R.id.labelDay);
                                                                if (labelDay != null) {
                                                                    i = R.id.labelTimer;
                                                                    TextView labelTimer = (TextView) ViewBindings.findChildViewById(view, R.id.labelTimer);
                                                                    if (labelTimer != null) {
                                                                        // Every lookup succeeded; the root of the layout is
                                                                        // a ConstraintLayout and becomes the binding's root
                                                                        // view.
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                        ItemBonusDailyBinding itemBinding = new ItemBonusDailyBinding(
                                                                                constraintLayout, buttonReceive, containerBonus,
                                                                                containerIndicatorLeft, containerIndicatorRight,
                                                                                iconReceived, image,
                                                                                indicator1, indicator2, indicator3,
                                                                                indicator4, indicator5, indicator6,
                                                                                labelDay, labelTimer
                                                                        );
                                                                        return new DailyBonusViewHolder(itemBinding);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the message carries the resource name of id
        // i.
        String missingId = "Missing required view with ID: ";
        missingId += view.getResources().getResourceName(i);
        throw new NullPointerException(missingId);
    }

    /**
     * Each bind first clears state that a reused holder may carry from another item, then applies
     * the branch for this item, then sets the indicators, selection, enabled state and timer.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DailyBonusViewHolder dailyBonusViewHolder = (DailyBonusViewHolder) holder;
        Object rawItem = getItem(position);
        Intrinsics.checkNotNullExpressionValue(rawItem, "getItem(position)");
        DailyBonusItem item = (DailyBonusItem) rawItem;
        OnRewardClickListener listener = this.listener;

        Intrinsics.checkNotNullParameter(listener, "listener");

        ItemBonusDailyBinding binding = dailyBonusViewHolder.binding;

        // Fills the day_number string with the item's day, for example "5" for day 5.
        binding.labelDay.setText(binding.rootView.getContext().getString(R.string.day_number, String.valueOf(item.day)));

        View item2 = dailyBonusViewHolder.binding.buttonReceive;
        Intrinsics.checkNotNullExpressionValue(item2, "binding.buttonReceive");
        // 0 is View.VISIBLE and 8 is View.GONE, so future days hide the receive button.
        item2.setVisibility((!item.isFuture) ? 0 : 8);
        // Resets to not focusable, not selected and not clickable; only the available branch turns
        // these back on, so a holder reused from an available card loses them.
        dailyBonusViewHolder.binding.buttonReceive.setFocusable(false);
        dailyBonusViewHolder.binding.buttonReceive.setFocusableInTouchMode(false);
        dailyBonusViewHolder.binding.rootView.setFocusable(false);
        dailyBonusViewHolder.binding.rootView.setFocusableInTouchMode(false);
        dailyBonusViewHolder.binding.rootView.setSelected(false);
        dailyBonusViewHolder.binding.containerBonus.setSelected(false);
        dailyBonusViewHolder.binding.buttonReceive.setOnClickListener(null);
        View view = dailyBonusViewHolder.binding.containerIndicatorLeft;
        Intrinsics.checkNotNullExpressionValue(view, "binding.containerIndicatorLeft");
        // Hides the left connector at position 0 and at lastIndex - 6. With 14 items, lastIndex is
        // 13, so it is hidden at positions 0 and 7.
        view.setVisibility((position != 0 && position != ViewExtensions.getLastIndex(this.items) - 6) ? 0 : 8);
        view = dailyBonusViewHolder.binding.containerIndicatorRight;
        Intrinsics.checkNotNullExpressionValue(view, "binding.containerIndicatorRight");
        // Hides the right connector at lastIndex and lastIndex - 7. With 14 items that is
        // positions 13 and 6, the other end of each group of seven.
        view.setVisibility((position != ViewExtensions.getLastIndex(this.items)
                && position != ViewExtensions.getLastIndex(this.items) - 7) ? 0 : 8);
        // The flags are tested in order, so received wins over available, and available wins over
        // future.
        if (item.isReceived) {
            int iconRes;
            if (item.isXpBonus) {
                iconRes = R.drawable.img_xp_bonus;
            } else {
                // Falls back to reward_crystal_1 when the item has no reward or the reward gives
                // no icon.
                Integer rewardIconRes = (item.reward == null) ? null : item.reward.getRewardIconRes();
                iconRes = (rewardIconRes == null) ? R.drawable.reward_crystal_1 : rewardIconRes;
            }
            dailyBonusViewHolder.binding.image.setImageResource(iconRes);
            ImageView iconReceived = dailyBonusViewHolder.binding.iconReceived;
            android.view.ViewGroup.LayoutParams layoutParams = iconReceived.getLayoutParams();
            Context context = iconReceived.getContext();

            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Received cards show a 28 dp check icon; dpToPx converts it for the current screen
            // density.
            float sizeDp = 28;
            layoutParams.width = ViewBindings.INSTANCE.dpToPx(context, sizeDp);
            context = iconReceived.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            layoutParams.height = ViewBindings.INSTANCE.dpToPx(context, sizeDp);
            iconReceived.setLayoutParams(layoutParams);
            dailyBonusViewHolder.binding.buttonReceive.setText(dailyBonusViewHolder.binding.rootView.getContext().getString(R.string.received));
            dailyBonusViewHolder.binding.buttonReceive.setTextColor(Color.WHITE);
        } else if (item.isAvailable) {
            dailyBonusViewHolder.binding.image.setImageResource(R.drawable.img_new_bonus);
            dailyBonusViewHolder.binding.rootView.setFocusable(true);
            dailyBonusViewHolder.binding.rootView.setFocusableInTouchMode(true);
            dailyBonusViewHolder.binding.buttonReceive.setFocusable(true);
            dailyBonusViewHolder.binding.buttonReceive.setFocusableInTouchMode(true);
            dailyBonusViewHolder.binding.buttonReceive.requestFocus();
            dailyBonusViewHolder.binding.buttonReceive.setText(dailyBonusViewHolder.binding.rootView.getContext().getString(R.string.get_bonus));
            dailyBonusViewHolder.binding.buttonReceive.setTextColor(Color.BLACK);
            ImageView iv = dailyBonusViewHolder.binding.iconReceived;
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            Context context = iv.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Converts 34 dp by hand: at density 2.0 this gives 68.0, which Math.round turns into
            // 68 px. The NaN check runs first because rounding NaN gives no usable size.
            float sizeDp = 34;
            float px = sizeDp * context.getResources().getDisplayMetrics().density;
            if (Float.isNaN(px)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            lp.width = Math.round(px);
            context = iv.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            px = sizeDp * context.getResources().getDisplayMetrics().density;
            if (Float.isNaN(px)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            lp.height = Math.round(px);
            iv.setLayoutParams(lp);
            // The click handler gets the item, the listener and the position; it is the only click
            // listener set, since the reset above cleared it.
            dailyBonusViewHolder.binding.buttonReceive.setOnClickListener(new app.anime2.ClickHandler(item, listener, position, 5));
            dailyBonusViewHolder.binding.rootView.setFocusable(true);
            dailyBonusViewHolder.binding.rootView.setFocusableInTouchMode(true);
            // Attaches a focus listener to the card's root, built from this holder.
            dailyBonusViewHolder.binding.rootView.setOnFocusChangeListener(new app.anime2.FocusDispatcher(dailyBonusViewHolder, 18));
        } else if (item.isFuture) {
            // Future cards keep the button in the layout with empty, transparent text (color 0),
            // although it was already hidden above.
            dailyBonusViewHolder.binding.image.setImageResource(R.drawable.img_future_bonus);
            dailyBonusViewHolder.binding.buttonReceive.setText("");
            dailyBonusViewHolder.binding.buttonReceive.setTextColor(0);
            ImageView iconReceived = dailyBonusViewHolder.binding.iconReceived;
            android.view.ViewGroup.LayoutParams layoutParams = iconReceived.getLayoutParams();
            Context context = iconReceived.getContext();

            Intrinsics.checkNotNullExpressionValue(context, "context");
            float sizeDp = 22;
            layoutParams.width = ViewBindings.INSTANCE.dpToPx(context, sizeDp);
            context = iconReceived.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            layoutParams.height = ViewBindings.INSTANCE.dpToPx(context, sizeDp);
            iconReceived.setLayoutParams(layoutParams);
        }

        // -1 is the int value of Color.WHITE; future items switch the left indicators to the
        // future color.
        int color = -1;
        if (item.isFuture) {
            color = dailyBonusViewHolder.binding.containerIndicatorLeft.getContext().getColor(R.color.reward_indicator_future_color);
        }
        // SRC_IN keeps each indicator's shape and replaces its color with the filter color.
        dailyBonusViewHolder.binding.indicator1.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        dailyBonusViewHolder.binding.indicator2.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        dailyBonusViewHolder.binding.indicator3.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // getOrNull returns null past the end, so the last item counts as having no future
        // neighbour.
        DailyBonusItem next = (DailyBonusItem) CollectionsKt.getOrNull(this.items, position + 1);
        boolean isFuture = (next != null) && next.isFuture;
        // Otherwise the right indicators keep the color of the left ones
        if (position == ViewExtensions.getLastIndex(this.items) - 1 || item.isAvailable || isFuture) {
            // When the test holds, the right indicators take the future color only if the next
            // item is future, else white. Example: an available item followed by a future one
            // gives future-colored right indicators.
            color = isFuture
                    ? dailyBonusViewHolder.binding.containerIndicatorLeft.getContext().getColor(R.color.reward_indicator_future_color)
                    : -1;
        }
        dailyBonusViewHolder.binding.indicator4.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        dailyBonusViewHolder.binding.indicator5.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        dailyBonusViewHolder.binding.indicator6.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        ItemBonusDailyBinding binding3 = dailyBonusViewHolder.binding;
        // Both Calendars use the default time zone, so "today" is the device's local calendar day.
        Calendar selectedDateUTC = Calendar.getInstance();
        selectedDateUTC.setTimeInMillis(item.timestamp);
        Calendar currentDateUTC = Calendar.getInstance();
        // Selected only when the item is dated today and is also available.
        boolean selected = (currentDateUTC.get(Calendar.YEAR) == selectedDateUTC.get(Calendar.YEAR)
                && currentDateUTC.get(Calendar.DAY_OF_YEAR) == selectedDateUTC.get(Calendar.DAY_OF_YEAR)) && item.isAvailable;
        binding3.containerBonus.setSelected(selected);
        binding3.iconReceived.setSelected(selected);
        binding3.labelDay.setSelected(selected);

        // Only future items are disabled; received and available items stay enabled.
        boolean isEnabled = !item.isFuture;
        binding3.containerBonus.setEnabled(isEnabled);
        binding3.iconReceived.setEnabled(isEnabled);
        binding3.labelDay.setEnabled(isEnabled);
        binding3.buttonReceive.setEnabled(isEnabled);

        // The button is selected for available items whatever their date, unlike the date-based
        // selection above.
        binding3.buttonReceive.setSelected(item.isAvailable);

        // Second comparison, this time against the day before today.
        Calendar selectedDateUTC2 = Calendar.getInstance();
        selectedDateUTC2.setTimeInMillis(item.timestamp);
        Calendar currentDateUTC2 = Calendar.getInstance();
        currentDateUTC2.add(Calendar.DAY_OF_YEAR, -1);
        // Matches the previous day, including across a year boundary. On 1 January, an item from
        // 31 December counts.
        boolean isYesterday = (currentDateUTC2.get(Calendar.YEAR) == selectedDateUTC2.get(Calendar.YEAR)
                && currentDateUTC2.get(Calendar.DAY_OF_YEAR) == selectedDateUTC2.get(Calendar.DAY_OF_YEAR)) && item.isAvailable;
        // A reused holder may still run a timer from an earlier bind; cancelling it stops it from
        // writing into this card's label.
        Object previousTimer = dailyBonusViewHolder.binding.labelTimer.getTag();
        if (previousTimer instanceof CountDownTimer) {
            ((CountDownTimer) previousTimer).cancel();
        }
        // Clearing the tag means a card without a countdown keeps no timer.
        dailyBonusViewHolder.binding.labelTimer.setTag(null);
        // Only an available item dated yesterday shows a countdown; any other item hides the
        // label.
        if (isYesterday) {
            Calendar tomorrow = Calendar.getInstance();
            // The target is today at 23:59:59. At 10:00, diffTime is about 13h59m59s.
            tomorrow.set(Calendar.HOUR_OF_DAY, 23);
            tomorrow.set(Calendar.MINUTE, 59);
            tomorrow.set(Calendar.SECOND, 59);
            // The difference is in milliseconds and becomes the timer's total duration.
            long diffTime = tomorrow.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
            CountDownTimer timeCounter = new DailyBonusTimer(dailyBonusViewHolder, diffTime);
            // Stored in the tag so the next bind of this holder can find and cancel it.
            dailyBonusViewHolder.binding.labelTimer.setTag(timeCounter);
            View labelTimer = dailyBonusViewHolder.binding.labelTimer;
            Intrinsics.checkNotNullExpressionValue(labelTimer, "binding.labelTimer");
            labelTimer.setVisibility(View.VISIBLE);
            dailyBonusViewHolder.binding.labelTimer.setSelected(true);
            timeCounter.start();
        } else {
            View labelTimer = dailyBonusViewHolder.binding.labelTimer;
            Intrinsics.checkNotNullExpressionValue(labelTimer, "binding.labelTimer");
            labelTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the binding so binds can reach the child views without new lookups.
     */
    public static final class DailyBonusViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ItemBonusDailyBinding binding;

        public DailyBonusViewHolder(ItemBonusDailyBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public interface OnRewardClickListener {
        void onRewardClick(DailyBonusItem item);
    }

    /**
     * Two items are the same entry when their day numbers match; their contents are the same when
     * the items are equal, and ListAdapter then skips rebinding.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            DailyBonusItem oldBonus = (DailyBonusItem) oldItem;
            DailyBonusItem newBonus = (DailyBonusItem) newItem;
            Intrinsics.checkNotNullParameter(oldBonus, "oldItem");
            Intrinsics.checkNotNullParameter(newBonus, "newItem");
            return Intrinsics.areEqual(oldBonus, newBonus);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            DailyBonusItem oldBonus = (DailyBonusItem) oldItem;
            DailyBonusItem newBonus = (DailyBonusItem) newItem;
            Intrinsics.checkNotNullParameter(oldBonus, "oldItem");
            Intrinsics.checkNotNullParameter(newBonus, "newItem");
            return oldBonus.day == newBonus.day;
        }
    }
}
