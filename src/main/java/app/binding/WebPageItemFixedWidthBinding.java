/*
 * Binds the fixed-width web-page card: inflateWebPageFixedWidth inflates the layout detached,
 * checks its five children and builds the one binding form. The constructor stores each view, then
 * points card, variant and episode at borderedContainer, root and title. As a result, focus
 * listeners and other code reach the same objects under either name. There is no v tag, and
 * getRoot returns root directly.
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

import util.ViewUtils;

public final class WebPageItemFixedWidthBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout borderedContainer;

    public final ImageView icon;

    public final RoundedImageView image;

    public final TextView link;

    public final TextView title;

    /**
     * The parts of the card under the names that the Home row's focus listeners use: card is the
     * bordered container whose background shows focus, variant the root that the focus animation
     * scales, and episode the title (the listeners take only its context).
     */
    public final ConstraintLayout card;

    public final ConstraintLayout variant;

    public final TextView episode;

    public WebPageItemFixedWidthBinding(ConstraintLayout root, ConstraintLayout borderedContainer, ImageView icon, RoundedImageView image, TextView link, TextView title) {
        this.root = root;
        this.borderedContainer = borderedContainer;
        this.icon = icon;
        this.image = image;
        this.link = link;
        this.title = title;
        // The aliases share the objects passed in, so a background or scale change that a listener
        // makes through card or variant shows on borderedContainer and root.
        this.card = borderedContainer;
        this.variant = root;
        this.episode = title;
    }

    public static WebPageItemFixedWidthBinding inflateWebPageFixedWidth(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_web_page_item_fixed_width, parent, false);
        // id names the child being searched, so the exception identifies the first missing one in
        // the order borderedContainer, icon, image, link, title; a layout without link reports
        // link and never looks up title.
        int id = R.id.borderedContainer;
        ConstraintLayout borderedContainer = (ConstraintLayout) ViewUtils.findChildViewById(view, id);
        if (borderedContainer != null) {
            id = com.google.firebase.R.id.icon;
            ImageView icon = (ImageView) ViewUtils.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.image;
                RoundedImageView image = (RoundedImageView) ViewUtils.findChildViewById(view, id);
                if (image != null) {
                    id = R.id.link;
                    TextView link = (TextView) ViewUtils.findChildViewById(view, id);
                    if (link != null) {
                        id = com.google.firebase.R.id.title;
                        TextView title = (TextView) ViewUtils.findChildViewById(view, id);
                        if (title != null) {
                            return new WebPageItemFixedWidthBinding((ConstraintLayout)view, borderedContainer, icon, image, link, title);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
