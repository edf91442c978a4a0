/*
 * Inflates or wraps the privacy settings layout and holds its six controls as final fields. Both
 * inflate overloads end in bind, which looks up the controls in a fixed order and either returns a
 * filled holder or throws for the first id it cannot find, so a holder never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;

/**
 * View binding of R.layout.fragment_profile_confidentiality: the clear buttons, the keep-history
 * period and the close-incognito and WebRTC switches.
 */
public final class FragmentConfidentialityBinding implements ViewBinding {
    /**
     * Typed as ScrollView because bind casts the root to it; a root of another type makes bind
     * throw ClassCastException.
     */
    private final ScrollView rootView;
    public final TextView btnClearBrowsingData;
    public final TextView btnClearCookies;
    public final TextView btnClearCache;
    public final TextView btnStoreHistory;
    public final SwitchCompat switchCloseIncognito;
    public final SwitchCompat switchBlockWebRtc;

    private FragmentConfidentialityBinding(ScrollView rootView, TextView btnClearBrowsingData, TextView btnClearCookies, TextView btnClearCache, TextView btnStoreHistory, SwitchCompat switchCloseIncognito, SwitchCompat switchBlockWebRtc) {
        this.rootView = rootView;
        this.btnClearBrowsingData = btnClearBrowsingData;
        this.btnClearCookies = btnClearCookies;
        this.btnClearCache = btnClearCache;
        this.btnStoreHistory = btnStoreHistory;
        this.switchCloseIncognito = switchCloseIncognito;
        this.switchBlockWebRtc = switchBlockWebRtc;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent and is left
     * detached.
     */
    public static FragmentConfidentialityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConfidentialityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_confidentiality, parent, false);
        // Inflating detached and then calling addView keeps the value returned by inflater.inflate
        // the layout root; with attachToRoot true it would be the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentConfidentialityBinding bind(View rootView) {
        int id;
        // Labeled block: any failed lookup breaks to the code after it with id still holding the
        // missing view's id, e.g. a layout without btnClearCookies reaches the throw with id =
        // R.id.btnClearCookies and a message ending in that view's full resource name,
        // "…:id/btnClearCookies".
        missingId: {
            id = R.id.btnClearBrowsingData;
            TextView btnClearBrowsingData = ViewBindings.findChildViewById(rootView, id);
            if (btnClearBrowsingData == null) {
                break missingId;
            }
            id = R.id.btnClearCookies;
            TextView btnClearCookies = ViewBindings.findChildViewById(rootView, id);
            if (btnClearCookies == null) {
                break missingId;
            }
            id = R.id.btnClearCache;
            TextView btnClearCache = ViewBindings.findChildViewById(rootView, id);
            if (btnClearCache == null) {
                break missingId;
            }
            id = R.id.btnStoreHistory;
            TextView btnStoreHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnStoreHistory == null) {
                break missingId;
            }
            id = R.id.switchCloseIncognito;
            // findChildViewById takes its type from the variable, so a view with this id that is
            // not a SwitchCompat fails with ClassCastException here rather than giving null.
            SwitchCompat switchCloseIncognito = ViewBindings.findChildViewById(rootView, id);
            if (switchCloseIncognito == null) {
                break missingId;
            }
            id = R.id.switchBlockWebRtc;
            SwitchCompat switchBlockWebRtc = ViewBindings.findChildViewById(rootView, id);
            if (switchBlockWebRtc == null) {
                break missingId;
            }
            return new FragmentConfidentialityBinding((ScrollView) rootView, btnClearBrowsingData, btnClearCookies, btnClearCache, btnStoreHistory, switchCloseIncognito, switchBlockWebRtc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
