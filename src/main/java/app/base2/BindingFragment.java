/*
 * Fragment base that binds to the view it receives in onViewCreated, calls onViewReady, and drops
 * the binding in onDestroyView. The binding therefore exists only while the fragment's view does.
 */
package app.base2;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

public abstract class BindingFragment<Binding extends ViewBinding> extends BaseFragment {
    public static final int FRAGMENT_OBSERVER_TYPE = 0;
    public Binding binding;

    public final Binding getBinding() {
        Binding current = this.binding;
        if (current != null) {
            return current;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    public final <T> void observe(LiveData<T> liveData, Function1<? super T, Unit> block) {
        // Uses the view lifecycle owner rather than the fragment, so observers stop with the view
        // instead of outliving it while the fragment remains.
        liveData.observe(getViewLifecycleOwner(), new BlockObserver(block, 2));
    }

    public abstract Binding createBinding(View view);

    public void onViewReady() {
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so a later getBinding throws instead of returning a binding to a
        // destroyed view.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Stored before onViewReady so that subclass setup can call getBinding.
        this.binding = createBinding(view);
        onViewReady();
    }
}
