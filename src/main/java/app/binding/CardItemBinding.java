/*
 * Holds the views of three card layouts under one ViewBinding type: the
 * layout_anime_item_fixed_width and card_item anime cards and the news card, all rooted in a
 * ConstraintLayout. A FrameLayout-rooted form exists as well, but only the second constructor
 * builds it and no factory here uses it. Each factory inflates its layout detached, looks up the
 * required children in a fixed order and returns a binding tagged with v, which getRoot later
 * reads to choose the root's cast. The news factory puts its creator and date texts into the date
 * and episode fields, so readers of those fields depend on which factory made the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tv.browser.open.R;

import util.ViewUtils;

public final class CardItemBinding implements ViewBinding {
    // Selects which of the layouts this binding was created for
    public final int v;

    public final ViewGroup root;

    public final TextView date;

    /**
     * Typed as View because the ConstraintLayout forms store a TextView here, while the
     * FrameLayout form stores an ImageView.
     */
    public final View title;

    public final ImageView image;

    public final TextView episode;

    public CardItemBinding(ConstraintLayout root, TextView date, TextView episode, RoundedImageView image, TextView title, int v) {
        this.v = v;
        this.root = root;
        this.date = date;
        this.episode = episode;
        this.image = image;
        this.title = title;
    }

    /**
     * Sets v to 3, a value that getRoot sends to its default branch, which returns the root as a
     * FrameLayout.
     */
    public CardItemBinding(FrameLayout root, TextView date, ImageView title, ImageView image, TextView episode) {
        this.v = 0x3;
        this.root = root;
        this.date = date;
        this.title = title;
        this.image = image;
        this.episode = episode;
    }

    public static CardItemBinding inflateAnimeItem(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_anime_item_fixed_width, parent, false);
        // id always holds the id being searched, so the throw after the nested checks names the
        // first missing child; for example, with date found but episode absent, the message names
        // episode and image and title are never looked up.
        int id = R.id.date;
        TextView date = (TextView) ViewUtils.findChildViewById(view, id);
        if (date != null) {
            id = R.id.episode;
            TextView episode = (TextView) ViewUtils.findChildViewById(view, id);
            if (episode != null) {
                id = R.id.image;
                RoundedImageView image = (RoundedImageView) ViewUtils.findChildViewById(view, id);
                if (image != null) {
                    id = com.google.firebase.R.id.title;
                    TextView title = (TextView) ViewUtils.findChildViewById(view, id);
                    if (title != null) {
                        // If any of the four children is null, this return is skipped and control
                        // falls to the throw, so a binding is built only when all four are
                        // present.
                        return new CardItemBinding((ConstraintLayout)view, date, episode, image, title, 1);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** The anime card of a grid (R.layout.card_item): it fills its cell, unlike the fixed-width row card. */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_item, parent, false);
        // The view is inflated unattached and added afterwards, so parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        int id = R.id.date;
        TextView date = (TextView) ViewUtils.findChildViewById(view, id);
        if (date != null) {
            id = R.id.episode;
            TextView episode = (TextView) ViewUtils.findChildViewById(view, id);
            if (episode != null) {
                id = R.id.image;
                RoundedImageView image = (RoundedImageView) ViewUtils.findChildViewById(view, id);
                if (image != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewUtils.findChildViewById(view, id);
                    if (title != null) {
                        return new CardItemBinding((ConstraintLayout) view, date, episode, image, title, 1);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Builds the news card with v = 2, passing creator into the constructor's date slot and the
     * date text into its episode slot.
     */
    public static CardItemBinding inflateNewsItem(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_news_item, parent, false);
        int id = R.id.creator;
        TextView creator = (TextView) ViewUtils.findChildViewById(view, id);
        if (creator != null) {
            id = R.id.date;
            TextView date = (TextView) ViewUtils.findChildViewById(view, id);
            if (date != null) {
                id = R.id.image;
                RoundedImageView image = (RoundedImageView) ViewUtils.findChildViewById(view, id);
                if (image != null) {
                    id = com.google.firebase.R.id.title;
                    TextView title = (TextView) ViewUtils.findChildViewById(view, id);
                    if (title != null) {
                        return new CardItemBinding((ConstraintLayout)view, creator, date, image, title, 2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final ConstraintLayout getRootLayout() {
        // Every branch casts root to ConstraintLayout whatever v is, so this getter suits only the
        // forms built with a ConstraintLayout root.
        switch (v + 0) {
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    @Override
    public final View getRoot() {
        // v values 0, 1 and 2 go through getRootLayout, and any other value, such as the 3 set by
        // the FrameLayout constructor, gets a FrameLayout cast; the factories here produce only 1
        // and 2.
        switch (v + 0) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            default:
                return (FrameLayout) root;
        }
    }
}
