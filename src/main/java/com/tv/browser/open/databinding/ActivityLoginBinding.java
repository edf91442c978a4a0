/*
 * Wraps the inflated sign-in layout and exposes its three buttons as fields. inflate inflates
 * R.layout.activity_login and hands the root to bind. bind checks the views in the order sign-in,
 * terms of use, privacy policy and stops at the first one that is absent, throwing a
 * NullPointerException with that view's resource name. The root must be a LinearLayout, or the
 * cast in bind fails.
 */
package com.tv.browser.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;

/**
 * View binding of R.layout.activity_login: the sign-in button and the links to the terms of use
 * and the privacy policy.
 */
public final class ActivityLoginBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnSignIn;
    public final TextView btnTermsOfUse;
    public final TextView btnPrivacyPolicy;

    private ActivityLoginBinding(LinearLayout rootView, TextView btnSignIn, TextView btnTermsOfUse, TextView btnPrivacyPolicy) {
        this.rootView = rootView;
        this.btnSignIn = btnSignIn;
        this.btnTermsOfUse = btnTermsOfUse;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params;
        // the root is added only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the id that was not found,
        // for example R.id.btnTermsOfUse when only the sign-in button exists.
        missingId: {
            id = R.id.btnSignIn;
            TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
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
            return new ActivityLoginBinding((LinearLayout) rootView, btnSignIn, btnTermsOfUse, btnPrivacyPolicy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
