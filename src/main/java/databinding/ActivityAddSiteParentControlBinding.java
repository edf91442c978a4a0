package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.browser.open.R;

/**
 * View binding of R.layout.activity_add_site_parent_control: the address field with its save and
 * cancel buttons.
 */
public final class ActivityAddSiteParentControlBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText url;
    public final TextView btnSave;
    public final TextView btnCancel;

    private ActivityAddSiteParentControlBinding(LinearLayout rootView, EditText url, TextView btnSave, TextView btnCancel) {
        this.rootView = rootView;
        this.url = url;
        this.btnSave = btnSave;
        this.btnCancel = btnCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddSiteParentControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddSiteParentControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_site_parent_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddSiteParentControlBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.url;
            EditText url = ViewBindings.findChildViewById(rootView, id);
            if (url == null) {
                break missingId;
            }
            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            return new ActivityAddSiteParentControlBinding((LinearLayout) rootView, url, btnSave, btnCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
