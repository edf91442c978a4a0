/*
 * Wraps the inflated block screen and exposes its two buttons, btnBackToSecurity and btnHome.
 * inflate inflates the layout and passes the root to bind. bind returns a binding only when both
 * buttons are present under a LinearLayout root.
 */
package com.tv.browser.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;

/**
 * View binding of fragment_site_is_controlled (the parental-control block screen), as AGP would
 * generate it.
 */
public final class FragmentSiteIsControlledBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnBackToSecurity;
    public final Button btnHome;

    private FragmentSiteIsControlledBinding(LinearLayout rootView, Button btnBackToSecurity, Button btnHome) {
        this.rootView = rootView;
        this.btnBackToSecurity = btnBackToSecurity;
        this.btnHome = btnHome;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSiteIsControlledBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSiteIsControlledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only; the root is added below when attachToParent is true,
        // and a null parent then fails.
        View root = inflater.inflate(R.layout.fragment_site_is_controlled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSiteIsControlledBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception after the nested checks names the
        // first missing button: R.id.btnBackToSecurity if it is absent, whether or not btnHome
        // exists.
        int id = R.id.btnBackToSecurity;
        Button btnBackToSecurity = ViewBindings.findChildViewById(rootView, id);
        if (btnBackToSecurity != null) {
            id = R.id.btnHome;
            Button btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome != null) {
                return new FragmentSiteIsControlledBinding((LinearLayout) rootView, btnBackToSecurity, btnHome);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
