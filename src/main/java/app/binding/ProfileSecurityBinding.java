/*
 * Inflates or binds the profile's security page, whose ScrollView root holds the add-site button,
 * the list of controlled sites and four SwitchCompat toggles. Both inflate paths end in bind,
 * which looks the six views up in a fixed order and stops at the first one that is absent.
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
 * View binding of R.layout.fragment_profile_security: the controlled sites with their add button, and the four protection switches.
 */
public final class ProfileSecurityBinding implements ViewBinding {
    private final ScrollView rootView;
    /**
     * The add button is a plain TextView, not an IconButton.
     */
    public final TextView btnAddParentSite;
    public final RecyclerView recyclerView;
    public final SwitchCompat switchAdBlock;
    public final SwitchCompat switchTracking;
    public final SwitchCompat switchPopup;
    public final SwitchCompat switchSaveTabs;

    private ProfileSecurityBinding(ScrollView rootView, TextView btnAddParentSite, RecyclerView recyclerView, SwitchCompat switchAdBlock, SwitchCompat switchTracking, SwitchCompat switchPopup, SwitchCompat switchSaveTabs) {
        this.rootView = rootView;
        this.btnAddParentSite = btnAddParentSite;
        this.recyclerView = recyclerView;
        this.switchAdBlock = switchAdBlock;
        this.switchTracking = switchTracking;
        this.switchPopup = switchPopup;
        this.switchSaveTabs = switchSaveTabs;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated page gets no container layout params and stays detached.
     */
    public static ProfileSecurityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. Attaching is done by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_profile_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileSecurityBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup and breaks out on null, so the code after the block
        // sees the id of the first missing view. If switchPopup is absent while the four views
        // before it exist, the message names R.id.switchPopup.
        missingId: {
            id = R.id.btnAddParentSite;
            TextView btnAddParentSite = ViewBindings.findChildViewById(rootView, id);
            if (btnAddParentSite == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.switchAdBlock;
            SwitchCompat switchAdBlock = ViewBindings.findChildViewById(rootView, id);
            if (switchAdBlock == null) {
                break missingId;
            }
            id = R.id.switchTracking;
            SwitchCompat switchTracking = ViewBindings.findChildViewById(rootView, id);
            if (switchTracking == null) {
                break missingId;
            }
            id = R.id.switchPopup;
            SwitchCompat switchPopup = ViewBindings.findChildViewById(rootView, id);
            if (switchPopup == null) {
                break missingId;
            }
            id = R.id.switchSaveTabs;
            SwitchCompat switchSaveTabs = ViewBindings.findChildViewById(rootView, id);
            if (switchSaveTabs == null) {
                break missingId;
            }
            // Reached only when all six lookups succeed; the root must be a ScrollView, or the
            // cast throws a ClassCastException.
            return new ProfileSecurityBinding((ScrollView) rootView, btnAddParentSite, recyclerView, switchAdBlock, switchTracking, switchPopup, switchSaveTabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
