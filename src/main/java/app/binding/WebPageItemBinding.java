package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tv.browser.open.R;
import com.tv.browser.open.presentation.view.IconButton;

import util.ViewUtils;

/**
 * Binds two web page item forms. v is 1 for the form built by inflateWebPageItem and 0 for the
 * form that carries an IconButton.
 */
public final class WebPageItemBinding implements ViewBinding {
    // Selects which of the layouts this binding was created for
    public final int v;

    public final ConstraintLayout root;

    public final View image;

    public final View iconIncognito;

    public final ConstraintLayout borderedContainer;

    public final ImageView icon;

    public final TextView title;

    public final TextView link;

    public WebPageItemBinding(ConstraintLayout root, ConstraintLayout borderedContainer, ImageView icon, ImageView iconIncognito, RoundedImageView image, TextView link, TextView title) {
        this.v = 1;
        this.root = root;
        this.borderedContainer = borderedContainer;
        this.icon = icon;
        this.iconIncognito = iconIncognito;
        this.image = image;
        this.link = link;
        this.title = title;
    }

    /**
     * Here image holds a TextView and iconIncognito holds an IconButton, so code reading those
     * fields must check v before casting.
     */
    public WebPageItemBinding(ConstraintLayout root, IconButton iconIncognito, ConstraintLayout borderedContainer, ImageView icon, TextView link, TextView title, TextView image) {
        this.v = 0;
        this.root = root;
        this.iconIncognito = iconIncognito;
        this.borderedContainer = borderedContainer;
        this.icon = icon;
        this.link = link;
        this.title = title;
        this.image = image;
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view. The id assigned last is the
     * one reported in the exception.
     */
    public static WebPageItemBinding inflateWebPageItem(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_web_page_item, parent, false);
        int id = R.id.borderedContainer;
        ConstraintLayout borderedContainer = (ConstraintLayout) ViewUtils.findChildViewById(view, id);
        if (borderedContainer != null) {
            // The icon and title ids come from the com.google.firebase R class, so the layout must
            // declare views under those ids.
            id = com.google.firebase.R.id.icon;
            ImageView icon = (ImageView) ViewUtils.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.iconIncognito;
                ImageView iconIncognito = (ImageView) ViewUtils.findChildViewById(view, id);
                if (iconIncognito != null) {
                    id = R.id.image;
                    RoundedImageView image = (RoundedImageView) ViewUtils.findChildViewById(view, id);
                    if (image != null) {
                        id = R.id.link;
                        TextView link = (TextView) ViewUtils.findChildViewById(view, id);
                        if (link != null) {
                            id = com.google.firebase.R.id.title;
                            TextView title = (TextView) ViewUtils.findChildViewById(view, id);
                            if (title != null) {
                                return new WebPageItemBinding((ConstraintLayout)view, borderedContainer, icon, iconIncognito, image, link, title);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final ConstraintLayout getRootLayout() {
        switch (v + 0) {
            default:
                return root;
        }
    }

    @Override
    public final View getRoot() {
        // v does not change the result; the same root is returned for every value.
        switch (v + 0) {
            default:
                return getRootLayout();
        }
    }

}
