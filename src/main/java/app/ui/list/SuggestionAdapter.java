/*
 * Lists search Suggestion entries. Each row is inflated from item_suggestion into an
 * IptvCategoryItemBinding and shows only the suggestion's title. A click on a row hands its
 * Suggestion to the listener given at construction. Unlike the history list, no icon image is
 * loaded and no focus listener is set, although the icon view must still exist in the layout.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.t_2;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.anime2.ClickHandler;
import app.binding.IptvCategoryItemBinding;

import com.tv.browser.open.R;
import com.tv.browser.open.common.model.Suggestion;

import l7.e4_2;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionAdapter extends ListAdapter {
    public final SuggestionClickListener listener;

    public interface SuggestionClickListener {
        void onItemClick(Suggestion suggestion);
    }

    public SuggestionAdapter(SuggestionClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = t_2.V(parent, R.layout.item_suggestion);
        // i tracks the id being resolved, so the exception below names whichever of icon or title
        // the layout lacks.
        int i = com.google.firebase.R.id.icon;
        ImageView imageView = (ImageView) e4_2.G(inflate, i);
        if (imageView != null) {
            i = com.google.firebase.R.id.title;
            TextView textView = (TextView) e4_2.G(inflate, i);
            if (textView != null) {
                // The trailing 4 reaches the binding unchanged, where the history list passes 3.
                IptvCategoryItemBinding binding = new IptvCategoryItemBinding((ConstraintLayout) inflate, imageView, textView, 4);
                return new SuggestionViewHolder(binding);
            }
        }
        String name = inflate.getResources().getResourceName(i);
        // View creation fails outright when a child is missing, so a broken layout shows up on the
        // first row.
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SuggestionViewHolder holder = (SuggestionViewHolder) viewHolder;
        Object itemObject = getItem(position);
        Intrinsics.checkNotNullExpressionValue(itemObject, "getItem(position)");
        Suggestion item = (Suggestion) itemObject;
        SuggestionClickListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        View rootLayout = holder.binding.getRootLayout();
        // The click listener is replaced on each bind, so a recycled row hands out its current
        // suggestion and position.
        rootLayout.setOnClickListener(new ClickHandler(listener, item, position, 7));
        // Only the title is written on bind, so the icon keeps whatever the layout defines.
        holder.binding.title.setText(item.getTitle());
    }

    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            Suggestion oldItem = (Suggestion) oldObject;
            Suggestion newItem = (Suggestion) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Content comparison uses Suggestion's equals, so any field that equals checks can
            // trigger a rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }
        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            Suggestion oldItem = (Suggestion) oldObject;
            Suggestion newItem = (Suggestion) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is by title, so two suggestions with equal titles count as one row, and a
            // changed title is treated as a removal plus an insertion.
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }
    };

    public static final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final IptvCategoryItemBinding binding;

        public SuggestionViewHolder(IptvCategoryItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
