package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * An actions row: its root and the indicator whose selected state follows the row's focus (what
 * the shared focus listener, FocusDispatcher kind 3, reads).
 */
public final class ActionsBinding implements ViewBinding {
    public final View root;

    public final View indicator;

    public ActionsBinding(View root, View indicator) {
        this.root = root;
        this.indicator = indicator;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
