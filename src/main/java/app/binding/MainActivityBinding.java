package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tv.browser.open.R;

/**
 * View binding of R.layout.layout_popular_item, a tile of the Popular page: the site's image in a
 * ConstraintLayout.
 */
public final class MainActivityBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final RoundedImageView image;

    public MainActivityBinding(ConstraintLayout rootLayout, RoundedImageView image) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static MainActivityBinding bind(View rootView) {
        int id = R.id.image;
        RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MainActivityBinding((ConstraintLayout) rootView, image);
    }
}
