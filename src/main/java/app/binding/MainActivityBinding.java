/*
 * Serves two layouts with one class. bind wraps a Popular tile and fills only image, while inflate
 * builds the single web view screen and fills only container. Either way the root is a
 * ConstraintLayout, and callers must read the field that matches the path they used, because the
 * other one is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tv.browser.open.R;
import com.tv.browser.open.webview.CursorLayout;

/**
 * View binding of R.layout.layout_popular_item, a tile of the Popular page: the site's image in a
 * ConstraintLayout; and of R.layout.activity_single_web_view (inflate), the single web view screen:
 * the CursorLayout (R.id.container) that holds its page. Each leaves the other's field null.
 */
public final class MainActivityBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final RoundedImageView image;

    public final CursorLayout container;

    public MainActivityBinding(ConstraintLayout rootLayout, RoundedImageView image) {
        // A tile has no cursor container, so container is set to null here.
        this(rootLayout, image, null);
    }

    public MainActivityBinding(ConstraintLayout rootLayout, RoundedImageView image, CursorLayout container) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.container = container;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unlike bind, this path inflates activity_single_web_view, and the cast below needs its
        // root to be a ConstraintLayout. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_single_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.container;
        CursorLayout container = ViewBindings.findChildViewById(root, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // image is null on this path; only container is looked up.
        return new MainActivityBinding((ConstraintLayout) root, null, container);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Expects the root of a Popular tile; a missing R.id.image throws with its resource name.
     */
    public static MainActivityBinding bind(View rootView) {
        int id = R.id.image;
        RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MainActivityBinding((ConstraintLayout) rootView, image);
    }
}
