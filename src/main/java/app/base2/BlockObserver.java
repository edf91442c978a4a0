/*
 * Adapts a Kotlin function to a LiveData Observer for the three binding base classes, each of
 * which passes its own type code (0, 1 or 2).
 */
package app.base2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BlockObserver implements Observer {
    public final int type;
    public final Function1 block;

    // The type selects the base class (activity, component activity, fragment) that created this observer
    @Override
    public final void onChanged(Object obj) {
        // Every branch behaves the same way: a null value is dropped without calling block, and
        // any other value is passed to block. A type other than 0 or 1 falls into the default
        // branch.
        switch (type) {
            case 0:
                {
                    Function1 block = this.block;
                    Intrinsics.checkNotNullParameter(block, "$block");
                    if (obj != null) {
                        block.invoke(obj);
                    }
                    return;
                }
            case 1:
                {
                    Function1 block = this.block;
                    int observerType = BindingComponentActivity.ACTIVITY_OBSERVER_TYPE;
                    Intrinsics.checkNotNullParameter(block, "$block");
                    if (obj != null) {
                        block.invoke(obj);
                    }
                    return;
                }
            default:
                {
                    Function1 block = this.block;
                    int observerType = BindingFragment.FRAGMENT_OBSERVER_TYPE;
                    Intrinsics.checkNotNullParameter(block, "$block");
                    if (obj != null) {
                        block.invoke(obj);
                    }
                    return;
                }
        }
    }

    public BlockObserver(Function1 block, int type) {
        this.type = type;
        this.block = block;
    }
}
