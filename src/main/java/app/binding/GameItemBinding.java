/*
 * Binds two fixed-width card layouts, a game card and a movie/TV card, each with a
 * ConstraintLayout root, a rounded image and two texts. Each factory inflates its layout detached,
 * checks the children in order and picks a constructor. The game factory's constructor sets v to
 * 0. The movie/TV factory passes its link text into the genre field and sets v to 2. getRoot
 * returns the same root for every v, so v only tells readers what genre holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tv.browser.open.R;

import util.ViewUtils;

public final class GameItemBinding implements ViewBinding {
    // Selects which of the layouts this binding was created for
    public final int v;

    public final ConstraintLayout root;

    public final TextView genre;

    public final RoundedImageView image;

    public final TextView title;

    /**
     * Sets v to 0 for the game card; its argument order (genre, image) is the reverse of the other
     * constructor's (image, genre).
     */
    public GameItemBinding(ConstraintLayout root, TextView genre, RoundedImageView image, TextView title) {
        this.v = 0;
        this.root = root;
        this.genre = genre;
        this.image = image;
        this.title = title;
    }

    public GameItemBinding(ConstraintLayout root, RoundedImageView image, TextView genre, TextView title, int v) {
        this.v = v;
        this.root = root;
        this.image = image;
        this.genre = genre;
        this.title = title;
    }

    public static GameItemBinding inflateGameItem(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_game_item_fixed_width, parent, false);
        // id is reassigned before each lookup, so the exception names the first missing child; for
        // example, a layout with genre but no image reports image and never searches for title.
        int id = R.id.genre;
        TextView genre = (TextView) ViewUtils.findChildViewById(view, id);
        if (genre != null) {
            id = R.id.image;
            RoundedImageView image = (RoundedImageView) ViewUtils.findChildViewById(view, id);
            if (image != null) {
                id = com.google.firebase.R.id.title;
                TextView title = (TextView) ViewUtils.findChildViewById(view, id);
                if (title != null) {
                    return new GameItemBinding((ConstraintLayout)view, genre, image, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static GameItemBinding inflateMovieTvItem(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_movie_tv_item_fixed_width, parent, false);
        int id = R.id.image;
        RoundedImageView image = (RoundedImageView) ViewUtils.findChildViewById(view, id);
        if (image != null) {
            id = R.id.link;
            TextView link = (TextView) ViewUtils.findChildViewById(view, id);
            if (link != null) {
                id = com.google.firebase.R.id.title;
                TextView title = (TextView) ViewUtils.findChildViewById(view, id);
                if (title != null) {
                    // Passes link as the genre argument with v = 2, so code holding this binding
                    // reads the link text through genre.
                    return new GameItemBinding((ConstraintLayout)view, image, link, title, 2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final ConstraintLayout getRootLayout() {
        // Both branches return root, so the result does not depend on v.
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
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

}
