package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the row layouts made of a ConstraintLayout, one image and one title. v tells which layout:
 * 0 the IPTV category row (item_iptv_channel_category, image = indicator), 1 the player's channel
 * row (item_iptv_channel_side, image = icon), 2 the period row (image = imageSelected), 3 the
 * recently viewed row and 4 the suggestion row (image = icon). The three image names are the same
 * view.
 */
public final class IptvCategoryItemBinding implements ViewBinding {
    public final int v;

    public final ConstraintLayout root;

    public final ImageView indicator;

    public final ImageView icon;

    public final ImageView imageSelected;

    public final TextView title;

    public IptvCategoryItemBinding(ConstraintLayout root, ImageView image, TextView title, int v) {
        this.v = v;
        this.root = root;
        this.indicator = image;
        this.icon = image;
        this.imageSelected = image;
        this.title = title;
    }

    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
