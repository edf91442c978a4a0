/*
 * Lists IPTV channels in a RecyclerView, with each row showing the channel title and a logo that
 * Glide loads using the context given at construction. Each bind installs a ChannelClickAction
 * through setOnClickListenerSafe, which reports the channel to OnChannelClickListener, and a
 * FocusDispatcher of kind 4 for focus changes. Rows are matched by title and rebound when equals
 * differs.
 */
package app.iptv.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tv.browser.open.R;
import com.tv.browser.open.common.model.IptvChannel;

import app.anime2.FocusDispatcher;
import app.binding.IptvChannelItemBinding;
import app.coroutine.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class IptvChannelAdapter extends ListAdapter {

    public static final ChannelDiffCallback diffCallback = new ChannelDiffCallback();

    /**
     * Interface for handling channel item click events.
     */
    public interface OnChannelClickListener {
        void onChannelClick(IptvChannel channel);
    }

    /**
     * Used for Glide loads in bind, rather than the row's own context.
     */
    public final Context context;
    public final OnChannelClickListener listener;

    public IptvChannelAdapter(Context context, OnChannelClickListener listener) {
        super(diffCallback);
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_iptv_channel, parent, false);
        // i follows the id being looked up, so the exception names whichever of icon or title is
        // missing.
        int i = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, i);
        if (icon != null) {
            i = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, i);
            if (title != null) {
                return new ChannelViewHolder(new IptvChannelItemBinding((FrameLayout) view, icon, title, 1));
            }
        }
        // Thrown only when the layout lacks icon or title; the message names the missing resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
        Context context = this.context;
        IptvChannel iptvChannel = (IptvChannel) getItem(position);
        channelViewHolder.bind(context, iptvChannel, position, listener);
    }

    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VALUE = 0;

        public final IptvChannelItemBinding binding;

        public ChannelViewHolder(IptvChannelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Context context, IptvChannel channel, int position, OnChannelClickListener listener) {
            FrameLayout root = binding.getRoot();
            // Click and focus handlers are replaced on every bind so they refer to this channel
            // and holder after recycling.
            ViewUtilsKt.setOnClickListenerSafe(root, new ChannelClickAction(listener, channel, position));
            binding.getRoot().setOnFocusChangeListener(new FocusDispatcher(this, 4));
            binding.title.setText(channel.getTitle());
            // Glide's into() replaces any earlier request on this icon view, so a slow logo load
            // for the previous channel does not land on this row.
            Glide.with(context).load(channel.getLogoUrl()).into(binding.icon);
        }
    }

    public static final class ChannelDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areContentsTheSame(@NonNull Object oldObject, @NonNull Object newObject) {
            IptvChannel oldItem = (IptvChannel) oldObject;
            IptvChannel newItem = (IptvChannel) newObject;
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Object oldObject, @NonNull Object newObject) {
            IptvChannel oldItem = (IptvChannel) oldObject;
            IptvChannel newItem = (IptvChannel) newObject;
            // Channels with equal titles are treated as the same item; a change in any other field
            // shows up as changed contents and rebinds the row.
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }
    }
}
