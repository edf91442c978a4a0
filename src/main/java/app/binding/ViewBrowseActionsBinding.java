/*
 * Wraps the seventeen views that view_browse_actions adds into a parent: the navigation, bookmark,
 * close, dark mode, incognito, reload, screenshot, search and zoom buttons, the favicon, the URL
 * field with its URL list, the zoom label and the layout holding the actions. inflate adds the
 * layout's children to the parent and then binds the parent, so the parent, not a new view,
 * becomes the root. bind looks up every view before one combined check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;

/**
 * View binding of view_browse_actions (the browser's actions panel), as AGP would generate it for
 * a merge layout: inflate always attaches to the given parent.
 */
public final class ViewBrowseActionsBinding implements ViewBinding {
    /**
     * Held as a ViewGroup because it is the parent the layout was merged into, whatever its
     * concrete class.
     */
    private final ViewGroup rootView;
    public final LinearLayout actionsLayout;
    public final Button backButton;
    public final Button bookmarkButton;
    public final Button closeButton;
    public final Button darkModeButton;
    public final ImageView favicon;
    public final Button forwardButton;
    public final Button homeButton;
    public final Button incognitoButton;
    public final Button reloadButton;
    public final Button screenshotButton;
    public final Button searchButton;
    public final RecyclerView urlList;
    public final EditText urlText;
    public final Button zoomInButton;
    public final Button zoomOutButton;
    public final TextView zoomText;

    /**
     * Receives views that bind has already checked for null, so every field of a built binding is
     * non-null.
     */
    private ViewBrowseActionsBinding(ViewGroup rootView, LinearLayout actionsLayout, Button backButton,
            Button bookmarkButton, Button closeButton, Button darkModeButton, ImageView favicon,
            Button forwardButton, Button homeButton, Button incognitoButton, Button reloadButton,
            Button screenshotButton, Button searchButton, RecyclerView urlList, EditText urlText,
            Button zoomInButton, Button zoomOutButton, TextView zoomText) {
        this.rootView = rootView;
        this.actionsLayout = actionsLayout;
        this.backButton = backButton;
        this.bookmarkButton = bookmarkButton;
        this.closeButton = closeButton;
        this.darkModeButton = darkModeButton;
        this.favicon = favicon;
        this.forwardButton = forwardButton;
        this.homeButton = homeButton;
        this.incognitoButton = incognitoButton;
        this.reloadButton = reloadButton;
        this.screenshotButton = screenshotButton;
        this.searchButton = searchButton;
        this.urlList = urlList;
        this.urlText = urlText;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.zoomText = zoomText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is checked first because the inflate below attaches the layout's children to it and
     * bind then searches it. A null parent fails here with the message "parent" instead of deeper
     * in the inflater.
     */
    public static ViewBrowseActionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the inflater attaches by default, so the
        // children land directly in parent. The returned view is not needed, since bind works on
        // parent.
        inflater.inflate(R.layout.view_browse_actions, parent);
        return bind(parent);
    }

    /**
     * Accepts any view that already holds these children; it must be a ViewGroup, or the cast at
     * the end throws a ClassCastException.
     */
    public static ViewBrowseActionsBinding bind(View rootView) {
        int id = R.id.actionsLayout;
        LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
        Button backButton = ViewBindings.findChildViewById(rootView, id = R.id.backButton);
        Button bookmarkButton = ViewBindings.findChildViewById(rootView, id = R.id.bookmarkButton);
        Button closeButton = ViewBindings.findChildViewById(rootView, id = R.id.closeButton);
        Button darkModeButton = ViewBindings.findChildViewById(rootView, id = R.id.darkModeButton);
        ImageView favicon = ViewBindings.findChildViewById(rootView, id = R.id.favicon);
        Button forwardButton = ViewBindings.findChildViewById(rootView, id = R.id.forwardButton);
        Button homeButton = ViewBindings.findChildViewById(rootView, id = R.id.homeButton);
        Button incognitoButton = ViewBindings.findChildViewById(rootView, id = R.id.incognitoButton);
        Button reloadButton = ViewBindings.findChildViewById(rootView, id = R.id.reloadButton);
        Button screenshotButton = ViewBindings.findChildViewById(rootView, id = R.id.screenshotButton);
        Button searchButton = ViewBindings.findChildViewById(rootView, id = R.id.searchButton);
        RecyclerView urlList = ViewBindings.findChildViewById(rootView, id = R.id.urlList);
        EditText urlText = ViewBindings.findChildViewById(rootView, id = R.id.urlText);
        Button zoomInButton = ViewBindings.findChildViewById(rootView, id = R.id.zoomInButton);
        Button zoomOutButton = ViewBindings.findChildViewById(rootView, id = R.id.zoomOutButton);
        TextView zoomText = ViewBindings.findChildViewById(rootView, id = R.id.zoomText);
        // Unlike the bindings that report the first missing id, this check only tells that some
        // view is missing, so a layout without zoomText gets a message that does not name it.
        if (actionsLayout == null || backButton == null || bookmarkButton == null || closeButton == null
                || darkModeButton == null || favicon == null || forwardButton == null || homeButton == null
                || incognitoButton == null || reloadButton == null || screenshotButton == null
                || searchButton == null || urlList == null || urlText == null || zoomInButton == null
                || zoomOutButton == null || zoomText == null) {
            throw new NullPointerException("Missing required view in view_browse_actions");
        }
        return new ViewBrowseActionsBinding((ViewGroup) rootView, actionsLayout, backButton, bookmarkButton,
                closeButton, darkModeButton, favicon, forwardButton, homeButton, incognitoButton, reloadButton,
                screenshotButton, searchButton, urlList, urlText, zoomInButton, zoomOutButton, zoomText);
    }
}
