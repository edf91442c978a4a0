/*
 * Ties the no-connection screen's layout to typed fields for the Open settings and Try again
 * buttons. Both inflate overloads end in bind. bind finds each button through find, which throws a
 * NullPointerException naming any missing id. getRoot returns the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;
import android.widget.LinearLayout;
import com.tv.browser.open.presentation.view.IconButton;

/** View binding of activity_no_internet_connection, as AGP would generate it. */
public final class NoInternetConnectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final IconButton btnOpenSettings;
    public final IconButton btnTryAgain;

    private NoInternetConnectionBinding(LinearLayout rootView, IconButton btnOpenSettings, IconButton btnTryAgain) {
        this.rootView = rootView;
        this.btnOpenSettings = btnOpenSettings;
        this.btnTryAgain = btnTryAgain;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NoInternetConnectionBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false inflates a free-standing tree and never reaches
        // addView.
        return inflate(inflater, null, false);
    }

    public static NoInternetConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_no_internet_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoInternetConnectionBinding bind(View rootView) {
        IconButton btnOpenSettings = find(rootView, R.id.btnOpenSettings);
        IconButton btnTryAgain = find(rootView, R.id.btnTryAgain);
        return new NoInternetConnectionBinding((LinearLayout) rootView, btnOpenSettings, btnTryAgain);
    }

    /**
     * T is inferred from the variable the result is assigned to. A view of the wrong type
     * therefore fails with ClassCastException at the caller, while a missing id fails here with
     * the id's resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
