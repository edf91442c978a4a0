/*
 * Builds the typed handle to one settings-option row, either by inflating
 * R.layout.item_settings_option or by binding a row that is already inflated. Both inflate paths
 * end in bind, which looks up the icon, title and selected mark in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;

/**
 * View binding of R.layout.item_settings_option: one choice of the General page (a search engine
 * or a browser mode) with its icon, title and selected mark.
 */
public final class ItemSettingsOptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final ImageView imageSelected;

    private ItemSettingsOptionBinding(ConstraintLayout rootView, ImageView icon, TextView title, ImageView imageSelected) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.imageSelected = imageSelected;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the row gets no layout params from a container and stays detached until the
     * caller adds it.
     */
    public static ItemSettingsOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSettingsOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it. Attaching
        // is left to the addView below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_settings_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSettingsOptionBinding bind(View rootView) {
        int id;
        // id always holds the last id tried, so breaking out of this block leaves it on the
        // missing view; if the title is absent, the message ends with the resource name of
        // R.id.title.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.imageSelected;
            ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
            if (imageSelected == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; any other root class fails this cast with a
            // ClassCastException.
            return new ItemSettingsOptionBinding((ConstraintLayout) rootView, icon, title, imageSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The row itself, the view that takes focus. */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
