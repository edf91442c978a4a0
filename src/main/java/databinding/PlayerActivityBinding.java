/*
 * Ties the player screen's layout to typed fields. inflate builds R.layout.activity_player with no
 * parent, then looks up the channel list, the player view and the progress layout in that order.
 * It returns a holder only when all three are found, and otherwise throws a NullPointerException
 * naming the view whose lookup failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.tv.browser.open.R;

/**
 * Binds activity_player: the video view, the channel list beside it (also read as recyclerView)
 * and the progress shown while a stream loads.
 */
public final class PlayerActivityBinding implements ViewBinding {
    public final FrameLayout root;

    public final StyledPlayerView playerView;

    public final RecyclerView channelsRecyclerView;

    /**
     * recyclerView is the same RecyclerView as channelsRecyclerView; the constructor assigns one
     * argument to both fields.
     */
    public final RecyclerView recyclerView;

    public final FrameLayout progressLayout;

    public PlayerActivityBinding(FrameLayout root, RecyclerView channelsRecyclerView, StyledPlayerView playerView, FrameLayout progressLayout) {
        this.root = root;
        this.channelsRecyclerView = channelsRecyclerView;
        this.recyclerView = channelsRecyclerView;
        this.playerView = playerView;
        this.progressLayout = progressLayout;
    }

    public static PlayerActivityBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_player, null, false);
        // id is updated before each lookup, so it always holds the view being looked for. For
        // example, if playerView is missing, id is R.id.playerView when the throw below runs.
        int id = R.id.channelsRecyclerView;
        RecyclerView channelsRecyclerView = ViewBindings.findChildViewById(view, id);
        if (channelsRecyclerView != null) {
            id = R.id.playerView;
            StyledPlayerView playerView = ViewBindings.findChildViewById(view, id);
            if (playerView != null) {
                id = R.id.progressLayout;
                FrameLayout progressLayout = ViewBindings.findChildViewById(view, id);
                if (progressLayout != null) {
                    // The layout's root must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    return new PlayerActivityBinding((FrameLayout) view, channelsRecyclerView, playerView, progressLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
