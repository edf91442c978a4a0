/*
 * Ties one day of the daily bonus to typed fields. That day has a receive button, a bonus
 * container, left and right indicator containers, a received icon, an image, six indicator images,
 * a day label and a timer label. bind looks up all fourteen ids in one loop and throws on the
 * first missing one. The public constructor also lets callers build a holder from views they found
 * themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;

/**
 * View binding of R.layout.item_bonus_daily, one day of the daily bonus. button is the receive
 * button under the name the row's focus listener reads it by.
 */
public final class ItemBonusDailyBinding implements ViewBinding {
    /**
     * rootView is public, so holders can read it directly as well as through getRoot.
     */
    public final ConstraintLayout rootView;
    public final TextView buttonReceive;
    /**
     * button has no id of its own. The constructor sets it to the same TextView as buttonReceive,
     * so both names point at one view, and a change through either shows on both.
     */
    public final TextView button;
    public final FrameLayout containerBonus;
    public final ConstraintLayout containerIndicatorLeft;
    public final ConstraintLayout containerIndicatorRight;
    public final ImageView iconReceived;
    public final ImageView image;
    public final ImageView indicator1;
    public final ImageView indicator2;
    public final ImageView indicator3;
    public final ImageView indicator4;
    public final ImageView indicator5;
    public final ImageView indicator6;
    public final TextView labelDay;
    public final TextView labelTimer;

    /**
     * The constructor checks nothing. Only a holder that came through bind is sure to have every
     * field non-null.
     */
    public ItemBonusDailyBinding(ConstraintLayout rootView, TextView buttonReceive, FrameLayout containerBonus,
                                 ConstraintLayout containerIndicatorLeft, ConstraintLayout containerIndicatorRight,
                                 ImageView iconReceived, ImageView image,
                                 ImageView indicator1, ImageView indicator2, ImageView indicator3,
                                 ImageView indicator4, ImageView indicator5, ImageView indicator6,
                                 TextView labelDay, TextView labelTimer) {
        this.rootView = rootView;
        this.buttonReceive = buttonReceive;
        this.button = buttonReceive;
        this.containerBonus = containerBonus;
        this.containerIndicatorLeft = containerIndicatorLeft;
        this.containerIndicatorRight = containerIndicatorRight;
        this.iconReceived = iconReceived;
        this.image = image;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.indicator5 = indicator5;
        this.indicator6 = indicator6;
        this.labelDay = labelDay;
        this.labelTimer = labelTimer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated unattached, and the root is added to parent only when attachToParent
     * is true. parent must then be non-null.
     */
    public static ItemBonusDailyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bonus_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBonusDailyBinding bind(View rootView) {
        // There are fourteen ids, in the same order as the constructor's view parameters from
        // buttonReceive through labelTimer. button is left out because it is aliased. Keep this
        // array and the casts below in step when editing.
        int[] ids = {R.id.buttonReceive, R.id.containerBonus, R.id.containerIndicatorLeft, R.id.containerIndicatorRight,
                R.id.iconReceived, R.id.image, R.id.indicator1, R.id.indicator2, R.id.indicator3, R.id.indicator4,
                R.id.indicator5, R.id.indicator6, R.id.labelDay, R.id.labelTimer};
        View[] views = new View[ids.length];
        // The loop ends with a NullPointerException at the first id not found. For example, a
        // missing indicator3 is reported at i = 8, and later ids go unchecked.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a ConstraintLayout, and each views[i] must match its cast, or a
        // ClassCastException is thrown.
        return new ItemBonusDailyBinding((ConstraintLayout) rootView, (TextView) views[0], (FrameLayout) views[1],
                (ConstraintLayout) views[2], (ConstraintLayout) views[3], (ImageView) views[4], (ImageView) views[5],
                (ImageView) views[6], (ImageView) views[7], (ImageView) views[8], (ImageView) views[9],
                (ImageView) views[10], (ImageView) views[11], (TextView) views[12], (TextView) views[13]);
    }
}
