/*
 * Wraps the account button, the name container and the account name that layout_profile_button
 * places inside a host view, which becomes the binding's root.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;
import android.widget.FrameLayout;
import android.widget.TextView;

/** View binding of layout_profile_button, a merge layout that its view inflates into itself. */
public final class LayoutProfileButtonBinding implements ViewBinding {
    private final View rootView;
    public final TextView btnAccount;
    public final FrameLayout containerName;
    public final TextView accountName;

    private LayoutProfileButtonBinding(View rootView, TextView btnAccount, FrameLayout containerName, TextView accountName) {
        this.rootView = rootView;
        this.btnAccount = btnAccount;
        this.containerName = containerName;
        this.accountName = accountName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * All three lookups run before the single check, so a failure only says a view is missing and
     * does not name which one. The rootView passed in is kept as the root, with no cast.
     */
    public static LayoutProfileButtonBinding bind(View rootView) {
        TextView btnAccount = ViewBindings.findChildViewById(rootView, R.id.btnAccount);
        FrameLayout containerName = ViewBindings.findChildViewById(rootView, R.id.containerName);
        TextView accountName = ViewBindings.findChildViewById(rootView, R.id.accountName);
        if (btnAccount == null || containerName == null || accountName == null) {
            throw new NullPointerException("Missing a required view of layout_profile_button");
        }
        return new LayoutProfileButtonBinding(rootView, btnAccount, containerName, accountName);
    }
}
