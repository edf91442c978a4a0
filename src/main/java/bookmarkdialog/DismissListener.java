/*
 * Dialog dismiss handler that passes the shared afterAction flag to the onDismiss callback. The
 * flag is true when an open or delete ClickListener set it before dismissing.
 */
package bookmarkdialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import runtime.BooleanRef;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final BooleanRef afterAction;

    public final Function1 onDismiss;

    public DismissListener(Function1 onDismiss, BooleanRef afterAction) {
        this.onDismiss = onDismiss;
        this.afterAction = afterAction;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Function1 onDismiss = this.onDismiss;
        BooleanRef afterAction = this.afterAction;
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        Intrinsics.checkNotNullParameter(afterAction, "$afterAction");
        // The flag is read at dismiss time, not at construction, so any change made by a button
        // click is seen.
        onDismiss.invoke(afterAction.element);
    }
}
