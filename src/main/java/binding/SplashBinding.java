/*
 * Binds the splash layout's two image views, logo and progress, found by id under a FrameLayout
 * root. inflate adds the tree to parent only when asked and then calls bind, which throws if
 * either image is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;

/**
 * View binding of R.layout.activity_splash: the animated logo and progress.
 */
public final class SplashBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView logo;
    public final ImageView progress;

    private SplashBinding(FrameLayout rootView, ImageView logo, ImageView progress) {
        this.rootView = rootView;
        this.logo = logo;
        this.progress = progress;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashBinding bind(View rootView) {
        ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
        ImageView progress = ViewBindings.findChildViewById(rootView, R.id.progress);
        // Both lookups run before the check, so both views can be missing at once. In that case
        // the message names logo, since it is tested first.
        if (logo == null || progress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(logo == null ? R.id.logo : R.id.progress));
        }
        // The layout's root must be a FrameLayout, or this cast throws.
        return new SplashBinding((FrameLayout) rootView, logo, progress);
    }
}
