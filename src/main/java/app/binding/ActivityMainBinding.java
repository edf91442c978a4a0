/*
 * Binds the main activity's layout, whose root FrameLayout is also the container for the screen's
 * fragment. inflate inflates detached, adds the root to the parent only when asked, and bind wraps
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tv.browser.open.R;

/** View binding of activity_main: the frame (R.id.container) that holds the main screen's fragment. */
public final class ActivityMainBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;

    private ActivityMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // container is the root itself, not a child view.
        this.container = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching by addView after inflating needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // With no child to look up, bind never throws the missing-view error; only the cast to
        // FrameLayout can fail.
        return new ActivityMainBinding((FrameLayout) rootView);
    }
}
