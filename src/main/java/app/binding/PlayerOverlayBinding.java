/*
 * Holds the views of two layouts that share a ConstraintLayout root and content. The first
 * constructor (v = 1) takes a FrameLayout container, an ImageView indicator and a rounded
 * thumbnail. The second (v = 0) takes an IconButton, a ProgressBar and a subtitle TextView. Only
 * the first fills the mutable alias fields, so they stay null in the v = 0 form. No factory here
 * inflates either layout; callers pass finished views, and getRoot returns root whatever v is.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tv.browser.open.presentation.view.IconButton;

public final class PlayerOverlayBinding implements ViewBinding {
    // Selects which of the layouts this binding was created for
    public final int v;

    public final ConstraintLayout root;

    /**
     * Typed as ViewGroup so that it can hold the FrameLayout of the v = 1 form or the IconButton
     * of the v = 0 form.
     */
    public final ViewGroup container;

    public final ConstraintLayout content;

    public final ImageView icon;

    /**
     * indicator and subtitle are plain View because their types differ by form: an ImageView and a
     * RoundedImageView for v = 1, a ProgressBar and a TextView for v = 0.
     */
    public final View indicator;

    public final View subtitle;

    public final TextView title;

    public final TextView description;

    /**
     * The tab strip's row (first constructor) under the names its adapter and listeners read: the
     * incognito badge (indicator), the thumbnail (subtitle), the framed part (content) and the URL
     * text (title). Null in the other layout.
     */
    public ImageView iconIncognito;

    public RoundedImageView image;

    public ConstraintLayout itemLayout;

    public TextView tabTitle;

    public PlayerOverlayBinding(ConstraintLayout root, FrameLayout container, ConstraintLayout content, ImageView icon, ImageView indicator, RoundedImageView subtitle, TextView title, TextView description) {
        this.v = 1;
        this.root = root;
        this.container = container;
        this.content = content;
        this.icon = icon;
        this.indicator = indicator;
        this.subtitle = subtitle;
        this.title = title;
        this.description = description;
        // The aliases reference the same view objects as the final fields above, so a change made
        // through either name shows under both.
        this.iconIncognito = indicator;
        this.image = subtitle;
        this.itemLayout = content;
        this.tabTitle = title;
    }

    public PlayerOverlayBinding(ConstraintLayout root, IconButton container, ConstraintLayout content, ProgressBar indicator, TextView title, TextView description, ImageView icon, TextView subtitle) {
        this.v = 0;
        this.root = root;
        this.container = container;
        this.content = content;
        this.indicator = indicator;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    public final ConstraintLayout getRootLayout() {
        switch (v + 0) {
            case 1:
                return root;
            default:
                return root;
        }
    }

    @Override
    public final View getRoot() {
        switch (v + 0) {
            default:
                return getRootLayout();
        }
    }

}
