package app.anime2;

import android.view.View;

/**
 * Stand-in (src/pending, see README): the build uses it only while no source of
 * app.anime2.FocusDispatcher is in the build, so that the lists that hand it their rows' focus
 * compile and run. It keeps the row and the kind and changes nothing on a focus change: the rows'
 * own backgrounds show the focus until the real listener's animations come in with it.
 */
public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
    }
}
