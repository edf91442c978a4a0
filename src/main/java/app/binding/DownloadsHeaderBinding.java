/*
 * Binds the one-title header row of lists grouped by day. Every inflate ends in bind, which finds
 * the title by ID or throws a NullPointerException naming it. The extra overloads and aliases only
 * forward to inflate and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;

/**
 * View binding of R.layout.item_downloads_header: the date header of a list grouped by day
 * (downloads, history, anime).
 */
public final class DownloadsHeaderBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView title;

    private DownloadsHeaderBinding(FrameLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DownloadsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DownloadsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached but with layout params from parent when one is given. It
        // is added to the parent afterwards only if attachToParent is true.
        View root = inflater.inflate(R.layout.item_downloads_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DownloadsHeaderBinding bind(View rootView) {
        int id;
        // A single lookup, so a failure can only ever name R.id.title.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new DownloadsHeaderBinding((FrameLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Always passes false, so the row is never added to the parent here, which suits a list that
     * places its rows itself.
     */
    public static DownloadsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** inflate and getRoot under the names that the Recent page's adapter calls. */
    public static DownloadsHeaderBinding inflateDownloadsHeader(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent);
    }

    /**
     * Returns the same FrameLayout as getRoot.
     */
    public FrameLayout getRootLayout() {
        return getRoot();
    }
}
