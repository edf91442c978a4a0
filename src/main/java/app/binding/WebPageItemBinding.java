/*
 * Binds three web-page row forms under one type, told apart by v. inflateWebPageItem builds the
 * card (v = 1). A form with an IconButton and a text in the image slot (v = 0) has no factory
 * here. inflate and bind build the history row (v = 2). Every constructor assigns all fields,
 * writing null where its layout lacks a view. Each also points date at link and container at
 * borderedContainer, so shared listener code can read those names in any form. getRoot always
 * returns the ConstraintLayout root.
 */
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

import androidx.viewbinding.ViewBindings;

public final class WebPageItemBinding implements ViewBinding {
    // Selects which of the layouts this binding was created for
    public final int v;

    public final ConstraintLayout root;

    /**
     * image and iconIncognito are typed View because the v = 1 form stores a RoundedImageView and
     * an ImageView, the v = 0 form a TextView and an IconButton, and the history form leaves both
     * null.
     */
    public final View image;

    public final View iconIncognito;

    public final ConstraintLayout borderedContainer;

    public final ImageView icon;

    public final TextView title;

    public final TextView link;

    /** The history row's address and delete mark (v = 2); null in the other forms. */
    public final TextView url;

    public final ImageView btnDelete;

    /** The history row's time, address and row container under the names its focus listener reads. */
    public final TextView date;

    public final TextView subtitle;

    public final ConstraintLayout container;

    public WebPageItemBinding(ConstraintLayout root, ConstraintLayout borderedContainer, ImageView icon, ImageView iconIncognito, RoundedImageView image, TextView link, TextView title) {
        this.v = 1;
        this.root = root;
        this.borderedContainer = borderedContainer;
        this.icon = icon;
        this.iconIncognito = iconIncognito;
        this.image = image;
        this.link = link;
        this.title = title;
        this.url = null;
        this.btnDelete = null;
        this.date = link;
        this.subtitle = null;
        this.container = borderedContainer;
    }

    /**
     * Sets v to 0; its image argument is a TextView, and url, btnDelete and subtitle stay null as
     * in the card form.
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
        this.url = null;
        this.btnDelete = null;
        this.date = link;
        this.subtitle = null;
        this.container = borderedContainer;
    }

    public static WebPageItemBinding inflateWebPageItem(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_web_page_item, parent, false);
        // id is reassigned before each lookup, so the exception names the first missing child in
        // the order borderedContainer, icon, iconIncognito, image, link, title; a row lacking only
        // iconIncognito reports it and never searches for image.
        int id = R.id.borderedContainer;
        ConstraintLayout borderedContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (borderedContainer != null) {
            id = com.google.firebase.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.iconIncognito;
                ImageView iconIncognito = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconIncognito != null) {
                    id = R.id.image;
                    RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                    if (image != null) {
                        id = R.id.link;
                        TextView link = (TextView) ViewBindings.findChildViewById(view, id);
                        if (link != null) {
                            id = com.google.firebase.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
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

    /**
     * The history row of R.layout.item_history (v = 2): the page's icon, title, visit time and
     * address in borderedContainer, and the delete mark beside it.
     */
    public WebPageItemBinding(ConstraintLayout root, ConstraintLayout borderedContainer, ImageView icon, TextView title, TextView link, TextView url, ImageView btnDelete) {
        this.v = 2;
        this.root = root;
        this.borderedContainer = borderedContainer;
        this.icon = icon;
        this.title = title;
        this.link = link;
        this.url = url;
        this.btnDelete = btnDelete;
        // The history layout has no thumbnail or incognito badge, so these are null and code
        // shared across forms must check for null or v before using them.
        this.image = null;
        this.iconIncognito = null;
        this.date = link;
        this.subtitle = url;
        this.container = borderedContainer;
    }

    public static WebPageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added before binding, so parent is needed only when
        // attachToParent is true, and a row with a missing child has already been added to parent
        // when bind throws.
        View view = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Binds a history row; a missing view is reported by its id, as the other forms do. */
    public static WebPageItemBinding bind(View view) {
        // The ids follow the history constructor's argument order, so views[i] feeds the parameter
        // after root at position i; reordering the array would route views to the wrong
        // parameters, and only a type mismatch would be caught by the casts.
        int[] ids = {R.id.borderedContainer, R.id.icon, R.id.title, R.id.link, R.id.url, R.id.btnDelete};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The loop stops at the first null, so the exception names the earliest missing id in
            // array order and later ids are never searched.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new WebPageItemBinding((ConstraintLayout) view, (ConstraintLayout) views[0], (ImageView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (ImageView) views[5]);
    }

    public final ConstraintLayout getRootLayout() {
        switch (v + 0) {
            default:
                return root;
        }
    }

    @Override
    public final ConstraintLayout getRoot() {
        switch (v + 0) {
            default:
                return getRootLayout();
        }
    }

}
