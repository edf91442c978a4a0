/*
 * Backs a list of IPTV playlists on screen: a ListAdapter that inflates one card layout per row,
 * binds each playlist's title and channel value into it, and routes clicks to a listener given at
 * construction. DiffUtil compares old and new lists with PlaylistDiffCallback: rows are matched by
 * title, then checked for full equality. onCreateViewHolder builds the view binding once per
 * holder, and onBindViewHolder sets the text and attaches fresh click and focus handlers for the
 * row's current playlist and position.
 */
package app.iptv.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.anime2.FocusDispatcher;
import app.binding.CardItemBinding;
import app.coroutine.ViewUtilsKt;

import com.tv.browser.open.R;
import com.tv.browser.open.common.model.IptvPlaylist;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistAdapter extends ListAdapter {
    /**
     * One shared callback instance serves every adapter, since it keeps no state.
     */
    public static final PlaylistDiffCallback PLAYLIST_DIFF = new PlaylistDiffCallback();
    public final OnPlaylistClickListener listener;

    public static final class PlaylistDiffCallback extends DiffUtil.ItemCallback<IptvPlaylist> {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(IptvPlaylist oldPlaylist, IptvPlaylist newPlaylist) {
            IptvPlaylist oldItem = oldPlaylist;
            IptvPlaylist newItem = newPlaylist;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(IptvPlaylist oldPlaylist, IptvPlaylist newPlaylist) {
            IptvPlaylist oldItem = oldPlaylist;
            IptvPlaylist newItem = newPlaylist;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }
    }

    public interface OnPlaylistClickListener {
        void onPlaylistClick(IptvPlaylist iptvPlaylist);
    }

    /**
     * Holds the binding so onBindViewHolder can reach the child views without looking them up
     * again.
     */
    public static final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final CardItemBinding binding;

        public PlaylistViewHolder(CardItemBinding cardItemBinding) {
            super((FrameLayout) cardItemBinding.root);
            this.binding = cardItemBinding;
        }
    }

    /**
     * The listener must be non-null; it is shared by every row bound later.
     */
    public PlaylistAdapter(OnPlaylistClickListener listener) {
        super(PLAYLIST_DIFF);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_iptv_playlist, parent, false);
        // viewId always holds the ID being checked, so the error below names the first missing
        // child. For example, with channels present but icon absent, viewId is the icon ID when
        // the chain falls through.
        int viewId = R.id.channels;
        TextView channelsView = (TextView) ViewBindings.findChildViewById(inflate, R.id.channels);
        if (channelsView != null) {
            viewId = com.google.firebase.R.id.icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(inflate, com.google.firebase.R.id.icon);
            if (iconView != null) {
                viewId = R.id.imageForward;
                ImageView forwardView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageForward);
                if (forwardView != null) {
                    viewId = com.google.firebase.R.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, com.google.firebase.R.id.title);
                    if (titleView != null) {
                        // The cast requires the layout's root to be a FrameLayout.
                        return new PlaylistViewHolder(new CardItemBinding((FrameLayout) inflate, channelsView, iconView, forwardView, titleView));
                    }
                }
            }
        }
        // Reached only when one of the four children is missing from the inflated layout.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistViewHolder playlistHolder = (PlaylistViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        IptvPlaylist playlist = (IptvPlaylist) item;
        OnPlaylistClickListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        FrameLayout frameLayout = (FrameLayout) playlistHolder.binding.root;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
        ViewUtilsKt.setOnClickListenerSafe(frameLayout, new PlaylistClickAction(listener, playlist, position));
        ((FrameLayout) playlistHolder.binding.root).setOnFocusChangeListener(new FocusDispatcher(playlistHolder, 5));
        // The title goes into the binding's episode view and the channel value, as text, into its
        // date view.
        playlistHolder.binding.episode.setText(playlist.getTitle());
        playlistHolder.binding.date.setText(String.valueOf(playlist.getChannels()));
    }
}
