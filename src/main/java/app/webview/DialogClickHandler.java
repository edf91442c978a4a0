/*
 * One click listener serving three dialogs, chosen by mode. Mode 0 denies a
 * CustomWebChromeClient's pending permission request, mode 1 refuses its pending location prompt,
 * and any other value deletes all bookmarks for a BookmarkFragment. target must have the type its
 * mode expects, or onClick throws ClassCastException.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;

import app.viewmodel.ViewModelExtKt;

import bookmark.BookmarkFragment;
import bookmark.BookmarksViewModel;
import bookmark.DeleteAllBookmarksContinuation;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int mode;

    public final Object target;

    public DialogClickHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                CustomWebChromeClient customWebChromeClient = (CustomWebChromeClient) this.target;
                Intrinsics.checkNotNullParameter(customWebChromeClient, "this$0");
                PermissionRequest permissionRequest = customWebChromeClient.pendingPermissionRequest;
                if (permissionRequest != null) {
                    permissionRequest.deny();
                }
                // Both fields are cleared even when no request was pending, so the client is ready
                // for its next prompt.
                customWebChromeClient.permissionDialog = null;
                customWebChromeClient.pendingPermissionRequest = null;
                return;
            case 1:
                CustomWebChromeClient customWebChromeClient2 = (CustomWebChromeClient) this.target;
                Intrinsics.checkNotNullParameter(customWebChromeClient2, "this$0");
                GeolocationPermissions.Callback callback = customWebChromeClient2.geoCallback;
                if (callback != null) {
                    // allow and retain are both false, so the origin is refused for this prompt
                    // only and the choice is not remembered.
                    callback.invoke(customWebChromeClient2.geoOrigin, false, false);
                }
                customWebChromeClient2.permissionDialog = null;
                customWebChromeClient2.geoCallback = null;
                return;
            default:
                BookmarkFragment bookmarkFragment = (BookmarkFragment) this.target;
                Intrinsics.checkNotNullParameter(bookmarkFragment, "this$0");
                BookmarksViewModel bookmarkViewModel = bookmarkFragment.getBookmarkViewModel();
                // The delete is launched as a view-model task, and the dialog is dismissed right
                // away without waiting for it.
                ViewModelExtKt.launchTask$default(bookmarkViewModel, new DeleteAllBookmarksContinuation(bookmarkViewModel, null), null, null, null, null, 30, null);
                dialogInterface.dismiss();
                return;
        }
    }
}
