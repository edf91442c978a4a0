/*
 * Lists IPTV categories in a RecyclerView, inflating each row by hand and binding its title and
 * selection state. Selection is reported on focus, not on click: each bind installs an
 * ItemFocusChangeListener of kind 0, which calls the listener with the category and position when
 * the row gains focus. The diff callback treats rows with the same title as the same item and
 * rebinds them when equals differs.
 */
package app.iptv.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tv.browser.open.R;
import com.tv.browser.open.common.model.IptvCategory;

import app.binding.IptvCategoryItemBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class IptvCategoryAdapter extends ListAdapter {

    public static final IptvCategoryDiffCallback diffCallback = new IptvCategoryDiffCallback();

    /**
     * Interface for listening to category selection events.
     */
    public interface OnCategorySelectedListener {
        void onCategorySelected(IptvCategory category, int position);
    }

    public final OnCategorySelectedListener listener;

    public IptvCategoryAdapter(OnCategorySelectedListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView adds the
        // row itself.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_iptv_channel_category, parent, false);
        // i tracks the id being looked up. If indicator was found but title is missing, the
        // exception below names title rather than indicator.
        int i = R.id.indicator;
        ImageView indicator = (ImageView) ViewBindings.findChildViewById(view, i);
        if (indicator != null) {
            i = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, i);
            if (title != null) {
                return new CategoryViewHolder(new IptvCategoryItemBinding((ConstraintLayout) view, indicator, title, 0));
            }
        }
        // Reached only when a required child view is absent from the layout; the message gives the
        // resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        IptvCategory item = (IptvCategory) getItem(position);
        categoryViewHolder.bind(item, position, listener);
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final IptvCategoryItemBinding binding;

        public CategoryViewHolder(IptvCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(IptvCategory category, int position, OnCategorySelectedListener listener) {
            // Rebuilt on each bind so focus reports this category and position, not those of an
            // earlier item shown by the recycled holder.
            binding.getRoot().setOnFocusChangeListener(new ItemFocusChangeListener(listener, category, position, 0));
            binding.title.setText(category.getTitle());
            View indicator = binding.indicator;
            // Visibility and color are both set in either state, so a recycled holder never keeps
            // the selected look of a previous category.
            indicator.setVisibility(category.getSelected() ? View.VISIBLE : View.GONE);
            binding.title.setTextColor(category.getSelected() ? binding.title.getContext().getColor(R.color.selected_color) : Color.WHITE);
        }
    }

    public static final class IptvCategoryDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areContentsTheSame(@NonNull Object oldObject, @NonNull Object newObject) {
            IptvCategory oldItem = (IptvCategory) oldObject;
            IptvCategory newItem = (IptvCategory) newObject;
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Object oldObject, @NonNull Object newObject) {
            IptvCategory oldItem = (IptvCategory) oldObject;
            IptvCategory newItem = (IptvCategory) newObject;
            // Titles act as identity, so two categories with the same title count as one item. A
            // change only in selected shows up as changed contents and causes a rebind.
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }
    }
}
