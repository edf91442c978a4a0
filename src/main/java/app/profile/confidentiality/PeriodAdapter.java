/*
 * RecyclerView list adapter for choosing a period. ListAdapter diffs each submitted Period list
 * with DIFF_CALLBACK. onCreateViewHolder inflates item_period and binds its check image and title.
 * onBindViewHolder fills the title, shows the check on the selected entry, focuses that row and
 * wires click and focus handlers. Taps go through PeriodClickAction to the supplied
 * OnPeriodClickListener, which is called only for periods not already selected.
 */
package app.profile.confidentiality;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.anime2.FocusDispatcher;
import app.binding.IptvCategoryItemBinding;
import app.coroutine.ViewUtilsKt;
import app.model.Period;
import com.tv.browser.open.R;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodAdapter extends ListAdapter<Period, PeriodAdapter.PeriodViewHolder> {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK;
    /**
     * Receives period taps; every PeriodClickAction made during binding gets this same listener.
     */
    public final OnPeriodClickListener listener;


    public PeriodAdapter(OnPeriodClickListener onPeriodClickListener) {
        super(DIFF_CALLBACK);
        this.listener = onPeriodClickListener;
    }

    @Override
    public final void onBindViewHolder(PeriodViewHolder periodViewHolder, int i) {
        Period period = getItem(i);
        Intrinsics.checkNotNullExpressionValue(period, "getItem(position)");
        Period period2 = period;
        OnPeriodClickListener onPeriodClickListener = this.listener;
        PeriodViewHolder periodViewHolder2 = periodViewHolder;
        // The check runs on every bind, so a null listener fails while binding rather than at tap
        // time.
        Intrinsics.checkNotNullParameter(onPeriodClickListener, "listener");
        ConstraintLayout root = periodViewHolder2.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // A fresh click action is made on each bind, capturing this position's Period, so a
        // recycled holder never reports the item it showed before.
        ViewUtilsKt.setOnClick(root, new PeriodClickAction(period2, onPeriodClickListener, i));
        periodViewHolder2.binding.getRoot().setOnFocusChangeListener(new FocusDispatcher(periodViewHolder, 10));
        TextView textView = periodViewHolder2.binding.title;
        // titleRes is a string resource id, resolved through the title view's context.
        textView.setText(textView.getContext().getString(period2.titleRes));
        View imageView = periodViewHolder2.binding.imageSelected;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageSelected");
        // 0 is View.VISIBLE and 8 is View.GONE, so unselected rows drop the check image and leave
        // no gap for it.
        imageView.setVisibility(period2.selected ? 0 : 8);
        if (period2.selected) {
            // Focus moves to the selected row as it is bound, so the current choice is focused
            // when the list appears.
            periodViewHolder2.binding.getRoot().requestFocus();
        }
    }

    @Override
    public final PeriodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_period, parent, false);

        // missingId always holds the id of the lookup in progress, so the exception names the
        // first child that was not found.
        int missingId = R.id.imageSelected;
        ImageView imageSelected = (ImageView) ViewBindings.findChildViewById(v, R.id.imageSelected);
        if (imageSelected != null) {
            // The title is found by the id from com.google.firebase.R, so item_period has to use
            // that id for its title view.
            missingId = com.google.firebase.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(v, com.google.firebase.R.id.title);
            if (title != null) {
                ConstraintLayout root = (ConstraintLayout) v;
                IptvCategoryItemBinding binding = new IptvCategoryItemBinding(root, imageSelected, title, 2);
                return new PeriodViewHolder(binding);
            }
        }
        // Reached when either child is missing. Example: a layout with no imageSelected throws a
        // NullPointerException naming that resource.
        String concat = "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }

    /**
     * Holds the item binding, so each bind reaches the title and check image without looking them
     * up again.
     */
    public static final class PeriodViewHolder extends RecyclerView.ViewHolder {
        public final IptvCategoryItemBinding binding;
        public static final int TYPE;
        static {
            TYPE = 0;
        }

        public PeriodViewHolder(IptvCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static {
        // Rows are matched by titleRes, and areContentsTheSame compares whole Periods with equals.
        // Example: if selection moves from the first period to the second, both keep their titles,
        // so both rows stay in place. They are rebound only if Period's equality covers selected,
        // which moves the check and focus.
        DIFF_CALLBACK = new DiffUtil.ItemCallback() {
            @Override
            public final boolean areItemsTheSame(Object obj, Object obj2) {
                Period period = (Period) obj;
                Period period2 = (Period) obj2;
                Intrinsics.checkNotNullParameter(period, "oldItem");
                Intrinsics.checkNotNullParameter(period2, "newItem");

                return period.titleRes == period2.titleRes;
            }

            @Override
            public final boolean areContentsTheSame(Object obj, Object obj2) {
                Period period = (Period) obj;
                Period period2 = (Period) obj2;
                Intrinsics.checkNotNullParameter(period, "oldItem");
                Intrinsics.checkNotNullParameter(period2, "newItem");

                return Intrinsics.areEqual(period, period2);
            }
        };
    }


    /**
     * Per PeriodClickAction, called only for taps on a period whose selected flag was false when
     * its row was bound.
     */
    public interface OnPeriodClickListener {
        void onItemClick(Period period);
    }
}
