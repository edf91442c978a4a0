package dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import bookmarkdialog.DismissListener
import bookmarkdialog.ShowListener
import com.tv.browser.open.R
import runtime.BooleanRef

/**
 * The Open/Delete dialog of a bookmark, of a recent history item and of a tab: Open runs
 * openBookmark, Delete runs deleteBookmark, each then closes the dialog; onCancel hears every
 * close, with true when one of the two buttons closed it.
 */
fun Context.showBookmarkDialog(openBookmark: () -> Any?, deleteBookmark: () -> Any?, onCancel: (Boolean) -> Any?) {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_bookmark)
    val afterAction = BooleanRef()
    dialog.setOnShowListener(ShowListener(dialog, openBookmark, afterAction, deleteBookmark))
    dialog.setOnDismissListener(DismissListener(onCancel, afterAction))
    dialog.show()
}

/** The same dialog, as the Recent page opens it for a history item. */
fun showActionDialog(context: Context, onOpen: () -> Any?, onDelete: () -> Any?, onCancel: (Boolean) -> Any?) =
    context.showBookmarkDialog(onOpen, onDelete, onCancel)

/** The same dialog, as the tabs pages open it for a tab: open it, or close it. */
fun Context.open(open: () -> Any?, close: () -> Any?, onDismiss: (Boolean) -> Any?) =
    showBookmarkDialog(open, close, onDismiss)
