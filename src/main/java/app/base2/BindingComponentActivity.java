/*
 * Gives BaseComponentActivity the same binding setup as BindingActivity. onCreate builds the
 * binding, shows its root and calls onViewReady; observe ties LiveData to the activity lifecycle;
 * onResume reports any screen component to the tracker. onResume is final here, so subclasses hook
 * in through getScreenComponent and onViewReady.
 */
package app.base2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;


import app.di2.ComponentRegistry;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import analytics.ProfileSection;

import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

public abstract class BindingComponentActivity<Binding extends ViewBinding> extends BaseComponentActivity {
    public static final int ACTIVITY_OBSERVER_TYPE = 0;
    public Binding binding;

    public final Binding getBinding() {
        Binding current = this.binding;
        if (current != null) {
            return current;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    public final <T> void observe(LiveData<T> liveData, Function1<? super T, Unit> block) {
        // Type 1 selects BlockObserver's component-activity branch, and the activity's lifecycle
        // bounds when values are delivered.
        liveData.observe(this, new BlockObserver(block, 1));
    }

    public ProfileSection getScreenComponent() {
        return null;
    }

    public abstract Binding createBinding();

    @Override
    public final void onResume() {
        super.onResume();
        ProfileSection screenComponent = getScreenComponent();
        if (screenComponent != null) {
            ComponentRegistry registry = ComponentRegistry.Holder.instance;
            if (registry != null) {
                registry.tracker().register(screenComponent);
                return;
            }
            // When the screen component is non-null but the registry is null, this throws
            // UninitializedPropertyAccessException instead of skipping registration.
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
    }

    public void onViewReady() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is stored before setContentView and onViewReady, because both read it
        // through getBinding.
        this.binding = createBinding();
        setContentView(getBinding().getRoot());
        onViewReady();
    }
}
