/*
 * Shows History entries in a RecyclerView. Each row is inflated from item_recently_viewed into an
 * IptvCategoryItemBinding and filled with the entry's title and an icon that Glide loads for its
 * URL. Clicks go to the HistoryClickListener given at construction. List updates are diffed by id
 * for identity and by equality for content.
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
import app.anime2.FocusDispatcher;
import app.binding.IptvCategoryItemBinding;

import com.bumptech.glide.Glide;
import com.tv.browser.open.R;
import com.tv.browser.open.common.model.History;

import l7.e4_2;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdapter extends ListAdapter {
    public final HistoryClickListener listener;

    public interface HistoryClickListener {
        void onItemClick(History history);
    }

    public HistoryAdapter(HistoryClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = t_2.V(parent, R.layout.item_recently_viewed);
        // i holds the resource id currently being resolved, so if the icon or title view is
        // absent, the exception below names that view's resource.
        int i = com.google.firebase.R.id.icon;
        ImageView imageView = (ImageView) e4_2.G(inflate, i);
        if (imageView != null) {
            i = com.google.firebase.R.id.title;
            TextView textView = (TextView) e4_2.G(inflate, i);
            if (textView != null) {
                // The trailing 3 is passed to the binding unchanged; the suggestion adapter passes
                // 4 to the same binding class.
                IptvCategoryItemBinding binding = new IptvCategoryItemBinding((ConstraintLayout) inflate, imageView, textView, 3);
                return new HistoryViewHolder(binding);
            }
        }
        String name = inflate.getResources().getResourceName(i);
        // A layout missing either child fails at view creation rather than at a later bind.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        Object itemObject = getItem(position);
        Intrinsics.checkNotNullExpressionValue(itemObject, "getItem(position)");
        History item = (History) itemObject;
        HistoryClickListener listener = this.listener;
        // The listener is never reassigned after construction, but a null one fails here on every
        // bind.
        Intrinsics.checkNotNullParameter(listener, "listener");
        View rootLayout = holder.binding.getRootLayout();
        // Click and focus listeners are replaced on every bind, so a recycled row reports the item
        // and position it now shows rather than those of its previous entry.
        rootLayout.setOnClickListener(new ClickHandler(listener, item, position, 6));
        holder.binding.getRootLayout().setOnFocusChangeListener(new FocusDispatcher(holder, 19));
        holder.binding.title.setText(item.getTitle());
        // The placeholder drawable shows while the icon derived from the entry's URL loads.
        Glide.with(holder.binding.getRootLayout().getContext()).load(t_2.i(item.getUrl())).placeholder(R.drawable.ic_safe_browse_enabled).into(holder.binding.icon);
    }

    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            History oldItem = (History) oldObject;
            History newItem = (History) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Content is unchanged only when History's own equals says so; any difference triggers
            // a rebind of that row.
            return Intrinsics.areEqual(oldItem, newItem);
        }
        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            History oldItem = (History) oldObject;
            History newItem = (History) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows are the same item when ids match even if the title or URL changed, so an edited
            // entry is rebound in place rather than removed and reinserted.
            return oldItem.getId() == newItem.getId();
        }
    };

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final IptvCategoryItemBinding binding;

        public HistoryViewHolder(IptvCategoryItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
