/*
 * Ties the player error screen's layout to typed fields. inflate builds
 * R.layout.activity_player_error with no parent, looks up the try-again and then the next-channel
 * button, and throws a NullPointerException naming the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;

/**
 * Binds activity_player_error: the try-again and next-channel buttons.
 */
public final class PlayerErrorBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button btnTryAgain;

    public final Button btnNextChannel;

    public PlayerErrorBinding(ConstraintLayout root, Button btnTryAgain, Button btnNextChannel) {
        this.root = root;
        this.btnTryAgain = btnTryAgain;
        this.btnNextChannel = btnNextChannel;
    }

    public static PlayerErrorBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_player_error, null, false);
        // id follows the lookup in progress. If btnTryAgain is missing, the throw names it, and
        // btnNextChannel is never looked up.
        int id = R.id.btnTryAgain;
        Button btnTryAgain = ViewBindings.findChildViewById(view, id);
        if (btnTryAgain != null) {
            id = R.id.btnNextChannel;
            Button btnNextChannel = ViewBindings.findChildViewById(view, id);
            if (btnNextChannel != null) {
                // The root must be a ConstraintLayout, or this cast fails.
                return new PlayerErrorBinding((ConstraintLayout) view, btnTryAgain, btnNextChannel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
