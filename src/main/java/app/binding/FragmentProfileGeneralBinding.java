/*
 * Inflates or wraps the general profile settings layout and holds its six views: three TextViews,
 * two plain RecyclerView lists and a SwitchCompat. Both inflate overloads end in bind, which looks
 * them up in field order and builds the holder only when all are found, else throws naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;

/**
 * View binding of R.layout.fragment_profile_general: the account with its sign-in and sign-out
 * buttons, the search engines, the browser modes and the dark-mode switch.
 */
public final class FragmentProfileGeneralBinding implements ViewBinding {
    /**
     * Cast from the inflated root in bind, so the layout's top view must be a ScrollView.
     */
    private final ScrollView rootView;
    public final TextView account;
    public final TextView btnLogin;
    public final TextView btnLogout;
    /**
     * These two lists are androidx RecyclerView, unlike the TvRecyclerView grids on the content
     * pages; the typed lookup in bind fails with ClassCastException if the view under the id is
     * another type.
     */
    public final RecyclerView searchEngines;
    public final RecyclerView userAgents;
    public final SwitchCompat switchDarkMode;

    private FragmentProfileGeneralBinding(ScrollView rootView, TextView account, TextView btnLogin, TextView btnLogout, RecyclerView searchEngines, RecyclerView userAgents, SwitchCompat switchDarkMode) {
        this.rootView = rootView;
        this.account = account;
        this.btnLogin = btnLogin;
        this.btnLogout = btnLogout;
        this.searchEngines = searchEngines;
        this.userAgents = userAgents;
        this.switchDarkMode = switchDarkMode;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach; the root then has no parent-derived
     * layout params and stays detached.
     */
    public static FragmentProfileGeneralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileGeneralBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching by addView afterwards keeps the returned
        // view the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_profile_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileGeneralBinding bind(View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break leaves the missing view's id behind;
        // e.g. with no userAgents view, the exception message ends in that entry's full resource
        // name, "…:id/userAgents".
        missingId: {
            id = R.id.account;
            TextView account = ViewBindings.findChildViewById(rootView, id);
            if (account == null) {
                break missingId;
            }
            id = R.id.btnLogin;
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }
            id = R.id.btnLogout;
            TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }
            id = R.id.searchEngines;
            RecyclerView searchEngines = ViewBindings.findChildViewById(rootView, id);
            if (searchEngines == null) {
                break missingId;
            }
            id = R.id.userAgents;
            RecyclerView userAgents = ViewBindings.findChildViewById(rootView, id);
            if (userAgents == null) {
                break missingId;
            }
            id = R.id.switchDarkMode;
            SwitchCompat switchDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (switchDarkMode == null) {
                break missingId;
            }
            return new FragmentProfileGeneralBinding((ScrollView) rootView, account, btnLogin, btnLogout, searchEngines, userAgents, switchDarkMode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
