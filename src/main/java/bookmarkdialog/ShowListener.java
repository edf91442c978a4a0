/*
 * Wires the bookmark dialog's buttons once the dialog is shown. The open button takes focus and
 * gets a kind-0 ClickListener, and the delete button gets a kind-1 ClickListener. Both listeners
 * share the same afterAction flag and dialog, so a click on either one runs its callback, marks
 * the action as taken and closes the dialog.
 */
package bookmarkdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.tv.browser.open.R;
import com.tv.browser.open.view.ActionView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import runtime.BooleanRef;

public final class ShowListener implements DialogInterface.OnShowListener {

    public final BooleanRef afterAction;

    public final Dialog dialog;

    public final Function0 onDeleteClick;

    public final Function0 onOpenClick;

    public ShowListener(Dialog dialog, Function0 onOpenClick, BooleanRef afterAction, Function0 onDeleteClick) {
        this.dialog = dialog;
        this.onOpenClick = onOpenClick;
        this.afterAction = afterAction;
        this.onDeleteClick = onDeleteClick;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog dialog = this.dialog;
        Function0 onOpenClick = this.onOpenClick;
        BooleanRef afterAction = this.afterAction;
        Function0 onDeleteClick = this.onDeleteClick;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(onOpenClick, "$onOpenClick");
        Intrinsics.checkNotNullParameter(afterAction, "$afterAction");
        Intrinsics.checkNotNullParameter(onDeleteClick, "$onDeleteClick");
        // Both ids must exist in the dialog's layout; otherwise findViewById returns null and the
        // calls that follow throw.
        View view = (ActionView) dialog.findViewById(R.id.btnBookmarkOpen);
        view.requestFocus();
        view.setOnClickListener(new ClickListener(onOpenClick, afterAction, dialog, 0));
        ((ActionView) dialog.findViewById(R.id.btnBookmarkDelete)).setOnClickListener(new ClickListener(onDeleteClick, afterAction, dialog, 1));
    }
}
