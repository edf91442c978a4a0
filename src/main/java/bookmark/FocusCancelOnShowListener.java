/*
 * Moves focus to a dialog's negative button as soon as the dialog is shown.
 */
package bookmark;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class FocusCancelOnShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public FocusCancelOnShowListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -2 is DialogInterface.BUTTON_NEGATIVE; an AlertDialog's buttons exist only once it is
        // shown, which is why this runs in onShow.
        dialog.getButton(-2).requestFocus();
    }
}
