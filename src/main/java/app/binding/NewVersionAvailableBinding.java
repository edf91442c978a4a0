/*
 * Inflates or binds activity_new_version_available, whose LinearLayout root holds a confirm and a
 * cancel IconButton. bind looks up btnYes before btnCancel through find, so a layout missing both
 * reports btnYes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;
import android.widget.LinearLayout;
import com.tv.browser.open.presentation.view.IconButton;

/** View binding of activity_new_version_available, as AGP would generate it. */
public final class NewVersionAvailableBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final IconButton btnYes;
    public final IconButton btnCancel;

    private NewVersionAvailableBinding(LinearLayout rootView, IconButton btnYes, IconButton btnCancel) {
        this.rootView = rootView;
        this.btnYes = btnYes;
        this.btnCancel = btnCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NewVersionAvailableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewVersionAvailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the addView below decides; parent must then be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_new_version_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewVersionAvailableBinding bind(View rootView) {
        IconButton btnYes = find(rootView, R.id.btnYes);
        IconButton btnCancel = find(rootView, R.id.btnCancel);
        // Fails with a ClassCastException if the layout's root is not a LinearLayout.
        return new NewVersionAvailableBinding((LinearLayout) rootView, btnYes, btnCancel);
    }

    /**
     * Throws a NullPointerException carrying the resource name of the missing id. A view of the
     * wrong class surfaces as a ClassCastException at the caller's assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
