/*
 * Binds a playlist's channels screen from a view inflated elsewhere. bind finds the five child
 * views by ID and keeps the root under two names. It throws a NullPointerException naming the
 * first view it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;
import com.tv.browser.open.view.CustomFrameLayout;

/**
 * Binds fragment_iptv_playlist_channels: the playlist's title, its delete button, the category list
 * and the channel grid with its label. The root routes D-pad focus between them.
 */
public final class ChannelsBinding implements ViewBinding {
    public final CustomFrameLayout root;

    /**
     * The same object as root under a second name.
     */
    public final CustomFrameLayout customFrameLayout;

    public final TextView title;

    public final Button btnDelete;

    public final RecyclerView categoriesRecyclerView;

    public final TextView channelsLabel;

    public final RecyclerView channelsRecyclerView;

    public ChannelsBinding(CustomFrameLayout root, TextView title, Button btnDelete, RecyclerView categoriesRecyclerView, TextView channelsLabel, RecyclerView channelsRecyclerView) {
        this.root = root;
        this.customFrameLayout = root;
        this.title = title;
        this.btnDelete = btnDelete;
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.channelsLabel = channelsLabel;
        this.channelsRecyclerView = channelsRecyclerView;
    }

    /**
     * Each lookup runs only after the previous one found its view, and id is reassigned just
     * before each lookup, so on failure it holds the missing view's ID. If channelsLabel is
     * absent, the checks stop there, channelsRecyclerView is never searched, and the message names
     * channelsLabel.
     */
    public static ChannelsBinding bind(View view) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.btnDelete;
            Button btnDelete = ViewBindings.findChildViewById(view, id);
            if (btnDelete != null) {
                id = R.id.categoriesRecyclerView;
                RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(view, id);
                if (categoriesRecyclerView != null) {
                    id = R.id.channelsLabel;
                    TextView channelsLabel = ViewBindings.findChildViewById(view, id);
                    if (channelsLabel != null) {
                        id = R.id.channelsRecyclerView;
                        RecyclerView channelsRecyclerView = ViewBindings.findChildViewById(view, id);
                        if (channelsRecyclerView != null) {
                            // The cast requires the root to be a CustomFrameLayout, the class that
                            // routes D-pad focus between these views.
                            return new ChannelsBinding((CustomFrameLayout) view, title, btnDelete, categoriesRecyclerView, channelsLabel, channelsRecyclerView);
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, and getResourceName turns that ID
        // into its readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public CustomFrameLayout getRoot() {
        return root;
    }
}
