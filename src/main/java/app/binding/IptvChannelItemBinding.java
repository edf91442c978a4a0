package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds item_iptv_channel, one cell of the channel grid: the channel's logo and its title. v is the
 * layout variant the adapter passes (1).
 */
public final class IptvChannelItemBinding implements ViewBinding {
    public final int v;

    public final FrameLayout root;

    public final ImageView icon;

    public final TextView title;

    public IptvChannelItemBinding(FrameLayout root, ImageView icon, TextView title, int v) {
        this.v = v;
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    public FrameLayout getRootLayout() {
        return root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
