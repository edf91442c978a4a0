/*
 * Wraps the IPTV activity's layout, whose root view is itself the navigation host, so both fields
 * refer to one FragmentContainerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tv.browser.open.R;

/**
 * Binds activity_iptv: the navigation host of the IPTV screens, which is also the root.
 */
public final class ActivityIptvBinding implements ViewBinding {
    public final FragmentContainerView root;

    public final FragmentContainerView navHostFragment;

    public ActivityIptvBinding(FragmentContainerView root, FragmentContainerView navHostFragment) {
        this.root = root;
        this.navHostFragment = navHostFragment;
    }

    public static ActivityIptvBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view comes back detached. No ID lookup happens, and the only
        // failure is a ClassCastException if the root is not a FragmentContainerView.
        View view = inflater.inflate(R.layout.activity_iptv, null, false);
        return new ActivityIptvBinding((FragmentContainerView) view, (FragmentContainerView) view);
    }

    @Override
    public FragmentContainerView getRoot() {
        return root;
    }
}
