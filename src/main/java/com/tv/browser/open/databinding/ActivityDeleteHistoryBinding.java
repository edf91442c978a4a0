/*
 * Wraps the inflated delete-history question layout and exposes its two answer buttons as fields.
 * Either inflate overload inflates R.layout.activity_delete_history and passes the root to bind.
 * bind looks up each required child by id and builds the binding only when every one is found;
 * otherwise it throws with the missing id's resource name.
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
 * View binding of R.layout.activity_delete_history: the question with its yes and no buttons.
 */
public final class ActivityDeleteHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnYes;
    public final TextView btnNo;

    private ActivityDeleteHistoryBinding(LinearLayout rootView, TextView btnYes, TextView btnNo) {
        this.rootView = rootView;
        this.btnYes = btnYes;
        this.btnNo = btnNo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDeleteHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDeleteHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params; attaching is done by hand
        // below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_delete_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeleteHistoryBinding bind(View rootView) {
        int id;
        // A break out of this block leaves id holding the first view that was not found, so a
        // missing btnNo makes the error name R.id.btnNo.
        missingId: {
            id = R.id.btnYes;
            TextView btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }
            id = R.id.btnNo;
            TextView btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }
            return new ActivityDeleteHistoryBinding((LinearLayout) rootView, btnYes, btnNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
