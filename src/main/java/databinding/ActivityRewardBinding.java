package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;

/**
 * View binding of R.layout.activity_reward: the days' list and the about text.
 */
public final class ActivityRewardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView aboutLastUpdated;
    public final TextView aboutDescription;

    private ActivityRewardBinding(LinearLayout rootView, RecyclerView recyclerView, TextView aboutLastUpdated,
                                  TextView aboutDescription) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.aboutLastUpdated = aboutLastUpdated;
        this.aboutDescription = aboutDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRewardBinding bind(View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        TextView aboutLastUpdated = ViewBindings.findChildViewById(rootView, R.id.aboutLastUpdated);
        TextView aboutDescription = ViewBindings.findChildViewById(rootView, R.id.aboutDescription);
        int missing = recyclerView == null ? R.id.recyclerView
                : aboutLastUpdated == null ? R.id.aboutLastUpdated
                : aboutDescription == null ? R.id.aboutDescription : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        return new ActivityRewardBinding((LinearLayout) rootView, recyclerView, aboutLastUpdated, aboutDescription);
    }
}
