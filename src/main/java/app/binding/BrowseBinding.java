/*
 * Holds the browser page's root frame, its actions panel, its cursor layout and its progress
 * layout. It neither inflates nor looks up anything, so each field is whatever view its
 * constructor is given.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.tv.browser.open.browse.view.BrowseActionsView;
import com.tv.browser.open.webview.CursorLayout;

/**
 * View binding of fragment_browser (BrowserActivity's page). BrowserActivity.createBinding finds
 * the views and builds it.
 */
public final class BrowseBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final BrowseActionsView browseActions;
    public final CursorLayout cursorLayout;
    public final RelativeLayout progressLayout;

    /**
     * Public and without null checks, so every view has to be found before this is called.
     */
    public BrowseBinding(FrameLayout rootView, BrowseActionsView browseActions, CursorLayout cursorLayout,
            RelativeLayout progressLayout) {
        this.rootView = rootView;
        this.browseActions = browseActions;
        this.cursorLayout = cursorLayout;
        this.progressLayout = progressLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
