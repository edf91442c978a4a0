/*
 * Inflates or wraps the about page layout and holds its version text and four action TextViews
 * under a LinearLayout root. Both inflate overloads end in bind, which finds the five views in
 * field order, builds the holder only when every one is present and otherwise throws with the
 * first missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;

/**
 * View binding of R.layout.fragment_profile_info: the version, the update check and the three
 * legal pages.
 */
public final class FragmentProfileInfoBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout, so that must be the layout's top element.
     */
    private final LinearLayout rootView;
    public final TextView valueVersion;
    public final TextView btnCheckForUpdates;
    public final TextView btnTermsOfUse;
    public final TextView btnPrivacyPolicy;
    public final TextView btnCookiesTerms;

    /**
     * Private: instances come only from bind, after all five lookups succeed, so no field is null.
     */
    private FragmentProfileInfoBinding(LinearLayout rootView, TextView valueVersion, TextView btnCheckForUpdates, TextView btnTermsOfUse, TextView btnPrivacyPolicy, TextView btnCookiesTerms) {
        this.rootView = rootView;
        this.valueVersion = valueVersion;
        this.btnCheckForUpdates = btnCheckForUpdates;
        this.btnTermsOfUse = btnTermsOfUse;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnCookiesTerms = btnCookiesTerms;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root stays detached and gets no layout params
     * from a parent.
     */
    public static FragmentProfileInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
        // Inflating detached and adding afterwards means bind always receives the layout root; a
        // null parent here throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileInfoBinding bind(View rootView) {
        int id;
        // Target of every failed lookup; id holds the id just tried, e.g. a layout without
        // btnPrivacyPolicy passes the first three checks and breaks with id =
        // R.id.btnPrivacyPolicy.
        missingId: {
            id = R.id.valueVersion;
            TextView valueVersion = ViewBindings.findChildViewById(rootView, id);
            if (valueVersion == null) {
                break missingId;
            }
            id = R.id.btnCheckForUpdates;
            TextView btnCheckForUpdates = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckForUpdates == null) {
                break missingId;
            }
            id = R.id.btnTermsOfUse;
            TextView btnTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (btnTermsOfUse == null) {
                break missingId;
            }
            id = R.id.btnPrivacyPolicy;
            TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.btnCookiesTerms;
            TextView btnCookiesTerms = ViewBindings.findChildViewById(rootView, id);
            if (btnCookiesTerms == null) {
                break missingId;
            }
            return new FragmentProfileInfoBinding((LinearLayout) rootView, valueVersion, btnCheckForUpdates, btnTermsOfUse, btnPrivacyPolicy, btnCookiesTerms);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
