/*
 * Inflates layout_icon_button into a given parent and wraps the icon and label it adds there; the
 * parent itself becomes the binding's root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;

/** View binding of layout_icon_button, merged into an IconButton. */
public final class LayoutIconButtonBinding implements ViewBinding {
    private final View rootView;
    public final ImageView icon;
    public final TextView label;

    private LayoutIconButtonBinding(View rootView, ImageView icon, TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutIconButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With a parent and no attach flag, the inflater adds the layout's children straight to
        // parent, so parent must not be null. bind then searches parent, not a new view.
        inflater.inflate(R.layout.layout_icon_button, parent);
        return bind(parent);
    }

    public static LayoutIconButtonBinding bind(View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        // Both lookups run first; the message names the icon when it is missing, otherwise the
        // label.
        if (icon == null || label == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(icon == null ? R.id.icon : R.id.label));
        }
        return new LayoutIconButtonBinding(rootView, icon, label);
    }
}
