/*
 * Base activity that creates a view binding in onCreate, makes its root the content view and then
 * calls onViewReady for subclass setup. observe ties LiveData to this activity's lifecycle.
 * onResume registers the screen component with the app-wide tracker when a subclass returns one.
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

public abstract class BindingActivity<Binding extends ViewBinding> extends BaseActivity {
    public Binding binding;

    /**
     * Throws IllegalArgumentException when called before onCreate has stored the binding, or when
     * createBinding returned null.
     */
    public final Binding getBinding() {
        Binding current = this.binding;
        if (current != null) {
            return current;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    public final <T> void observe(LiveData<T> liveData, Function1<? super T, Unit> block) {
        // Type 0 selects BlockObserver's activity branch. Because the activity is the lifecycle
        // owner, LiveData stops delivering when the activity is destroyed.
        liveData.observe(this, new BlockObserver(block, 0));
    }

    public ProfileSection getScreenComponent() {
        return null;
    }

    public abstract Binding createBinding();

    @Override
    public void onResume() {
        super.onResume();
        ProfileSection screenComponent = getScreenComponent();
        if (screenComponent != null) {
            ComponentRegistry registry = ComponentRegistry.Holder.instance;
            if (registry != null) {
                registry.tracker().register(screenComponent);
                return;
            }
            // This is reached when a screen component exists but ComponentRegistry.Holder.instance
            // is still null. The call throws UninitializedPropertyAccessException, so the next
            // throw never runs.
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
    }

    public void onViewReady() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is stored before setContentView and onViewReady so that both can use
        // getBinding; running onViewReady first would make getBinding throw.
        this.binding = createBinding();
        setContentView(getBinding().getRoot());
        onViewReady();
    }
}
