/*
 * Wraps the add-playlist form by binding a view that is already inflated. It looks up the URL
 * field, name field, save button and cancel button in that order, and keeps the save button under
 * two names.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;

/**
 * Binds fragment_iptv_add_playlist: the URL and name fields and the save and cancel buttons. save
 * is the save button under the name the editor-action listener reads.
 */
public final class PlaylistFormBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final EditText url;

    public final EditText name;

    public final Button btnSave;

    /**
     * The same Button as btnSave, set from one constructor argument.
     */
    public final Button save;

    public final Button btnCancel;

    public PlaylistFormBinding(ConstraintLayout root, EditText url, EditText name, Button btnSave, Button btnCancel) {
        this.root = root;
        this.url = url;
        this.name = name;
        this.btnSave = btnSave;
        this.save = btnSave;
        this.btnCancel = btnCancel;
    }

    public static PlaylistFormBinding bind(View view) {
        // id is moved forward before each lookup, so when a lookup returns null the nested ifs
        // fall through with id on that view. If the name field is missing, the message names
        // R.id.name.
        int id = R.id.url;
        EditText url = ViewBindings.findChildViewById(view, id);
        if (url != null) {
            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(view, id);
            if (name != null) {
                id = R.id.btnSave;
                Button btnSave = ViewBindings.findChildViewById(view, id);
                if (btnSave != null) {
                    id = R.id.btnCancel;
                    Button btnCancel = ViewBindings.findChildViewById(view, id);
                    if (btnCancel != null) {
                        // The root must be a ConstraintLayout, or the cast throws a
                        // ClassCastException.
                        return new PlaylistFormBinding((ConstraintLayout) view, url, name, btnSave, btnCancel);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
