/*
 * Shows ActionItem entries as icon-and-title rows, diffing them by title for identity and by
 * equals for contents. Each inflated row is checked for its icon and title views. Binding then
 * sets the item's text and icon resource, a click handler that passes the item to the
 * ActionClickListener given at construction, and a FocusDispatcher for focus changes.
 */
package app.iptv.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tv.browser.open.R;

import androidx.viewbinding.ViewBindings;

import app.coroutine.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ItemIptvActionBinding;

import app.anime2.FocusDispatcher;

import app.iptv.model.ActionItem;

public final class ActionAdapter extends ListAdapter {
    /**
     * Checked non-null in the constructor and passed into every row's click handler.
     */
    public final ActionClickListener listener;
    public static final DiffUtil.ItemCallback DIFF_CALLBACK;

    static {
        // Items match by title, so two actions with the same title are treated as one row.
        // Contents match only when the whole ActionItem is equal, so an icon change with the same
        // title rebinds the existing row.
        DIFF_CALLBACK = new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                ActionItem oldActionItem = (ActionItem) oldItem;
                ActionItem newActionItem = (ActionItem) newItem;
                Intrinsics.checkNotNullParameter(oldActionItem, "oldItem");
                Intrinsics.checkNotNullParameter(newActionItem, "newItem");
                return Intrinsics.areEqual(oldActionItem.title, newActionItem.title);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                ActionItem oldActionItem = (ActionItem) oldItem;
                ActionItem newActionItem = (ActionItem) newItem;
                Intrinsics.checkNotNullParameter(oldActionItem, "oldItem");
                Intrinsics.checkNotNullParameter(newActionItem, "newItem");
                return Intrinsics.areEqual(oldActionItem, newActionItem);
            }
        };
    }

    public interface ActionClickListener {
        void onActionClick(ActionItem actionItem);
    }

    public ActionAdapter(ActionClickListener listener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View v = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_iptv_action, parent, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = com.google.firebase.R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(v, com.google.firebase.R.id.icon);
        if (icon != null) {
            missingId = com.google.firebase.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(v, com.google.firebase.R.id.title);
            if (title != null) {
                // The cast means the item layout's root must be a FrameLayout.
                FrameLayout root = (FrameLayout) v;
                ItemIptvActionBinding binding = new ItemIptvActionBinding(root, icon, title, 0);
                return new ActionViewHolder(binding);
            }
        }
        // Names the first missing view: icon if it is absent, otherwise title.
        String message = "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns an ActionViewHolder.
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        ActionItem actionItem = (ActionItem) item;
        ActionClickListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        FrameLayout root = actionViewHolder.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // A new ActionClickHandler is made on every bind and captures this item and position, so a
        // recycled row never reports the action it showed before.
        ViewUtilsKt.setOnClickListenerSafe(root, new ActionClickHandler(listener, actionItem, position));
        actionViewHolder.binding.getRoot().setOnFocusChangeListener(new FocusDispatcher(actionViewHolder, 6));
        // The title text and icon resource come straight from the item; iconRes must name a
        // drawable.
        actionViewHolder.binding.title.setText(actionItem.title);
        actionViewHolder.binding.icon.setImageResource(actionItem.iconRes);
    }

    public static final class ActionViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        
        public final ItemIptvActionBinding binding;
        
        public ActionViewHolder(ItemIptvActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
