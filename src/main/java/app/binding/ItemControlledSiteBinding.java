package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.item_controlled_site, built by ControlledSiteAdapter from the views it
 * looks up: the site's icon and address and its delete mark. v tells the row kind (0: a controlled
 * site).
 */
public final class ItemControlledSiteBinding implements ViewBinding {
    public final int v;
    private final ConstraintLayout rootView;
    public final ImageView btnDelete;
    public final ImageView icon;
    public final TextView title;

    public ItemControlledSiteBinding(ConstraintLayout rootView, ImageView btnDelete, ImageView icon, TextView title, int v) {
        this.v = v;
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
