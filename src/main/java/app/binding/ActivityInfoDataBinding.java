/*
 * Inflates the legal-page layout, or binds one already inflated, and resolves its six child views
 * by ID into final fields so callers reach them without further lookups. Each inflate ends in
 * bind. bind looks the views up in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;

/**
 * View binding of R.layout.activity_info_data: a legal page with its title, last-updated label,
 * Markdown text and agreement switch.
 */
public final class ActivityInfoDataBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView label;
    public final ScrollView scrollView;
    public final TextView description;
    public final SwitchCompat switchAgreement;
    public final TextView labelAgreement;

    /**
     * Private, so bind is the only way to get an instance, and every field is non-null once it
     * returns.
     */
    private ActivityInfoDataBinding(LinearLayout rootView, TextView title, TextView label, ScrollView scrollView, TextView description, SwitchCompat switchAgreement, TextView labelAgreement) {
        this.rootView = rootView;
        this.title = title;
        this.label = label;
        this.scrollView = scrollView;
        this.description = description;
        this.switchAgreement = switchAgreement;
        this.labelAgreement = labelAgreement;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInfoDataBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root, with no layout params
        // taken from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityInfoDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout always inflates unattached and is added afterwards, so bind sees the same
        // root either way; with attachToParent true a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_info_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInfoDataBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block with id still holding the ID it was
        // looking for, so the message below names that view; if description is absent, id is
        // R.id.description and only that name is reported.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.switchAgreement;
            SwitchCompat switchAgreement = ViewBindings.findChildViewById(rootView, id);
            if (switchAgreement == null) {
                break missingId;
            }
            id = R.id.labelAgreement;
            TextView labelAgreement = ViewBindings.findChildViewById(rootView, id);
            if (labelAgreement == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException here instead of the missing-view error.
            return new ActivityInfoDataBinding((LinearLayout) rootView, title, label, scrollView, description, switchAgreement, labelAgreement);
        }
        // getResourceName turns the integer ID into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
