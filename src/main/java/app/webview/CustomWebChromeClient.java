/*
 * Connects a WebView's chrome events to a WebViewHost. Progress, titles, favicons, file choosers,
 * opened and closed windows and fullscreen custom views are forwarded to the host, while
 * permission and location prompts are answered through a non-cancelable AlertDialog. The state of
 * a pending prompt lives in public fields (permissionDialog, pendingPermissionRequest,
 * geoCallback, geoOrigin) that DialogClickHandler's deny paths and the cancel and hide callbacks
 * reset to null. The constructor launches the default video poster task, so getDefaultVideoPoster
 * returns null until DefaultPosterSetter has stored a bitmap.
 */
package app.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;


import app.coroutine.ExceptionConsumer;
import app.coroutine.SingleActionSuspend;

import com.tv.browser.open.R;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

/* compiled from: CustomWebChromeClient.kt */
public final class CustomWebChromeClient extends WebChromeClient {
    /**
     * Left set only when the host reports that it started the chooser; onShowFileChooser clears it
     * on refusal.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    /**
     * The widest favicon seen so far, used by onReceivedIcon to ignore smaller ones.
     */
    public Bitmap lastIcon;

    public CustomWebChromeClient(WebViewHost callback) {
        this.callback = callback;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        DefaultVideoPosterCoroutine coroutine = new DefaultVideoPosterCoroutine(null);
        DefaultPosterSetter posterSetter = new DefaultPosterSetter(this);
        ExceptionConsumer onError = ExceptionConsumer.INSTANCE;
        Intrinsics.checkNotNullParameter(mainDispatcher, "<this>");
        Intrinsics.checkNotNullParameter(onError, "onError");

        // Builds the default video poster off the caller and stores it through posterSetter
        SingleActionSuspend singleAction = new SingleActionSuspend(
                (je.l_2) posterSetter,
                coroutine,
                onError,
                null
        );

        // The task is launched in a new scope on the main dispatcher with default start, so it is
        // scheduled at once. The returned Job is not kept, so no code here cancels it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, singleAction);
    }

    @Override // android.webkit.WebChromeClient
    public void onGeolocationPermissionsHidePrompt() {
        // A withdrawn prompt also dismisses its dialog and clears geoCallback, so a later deny tap
        // finds no callback to answer.
        AlertDialog alertDialog = this.permissionDialog;
        if (alertDialog != null) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            this.permissionDialog = null;
        }
        this.geoCallback = null;
    }

    @Override // android.webkit.WebChromeClient
    public void onHideCustomView() {
        // The host removes the fullscreen view first, and only then is the WebView told through
        // the callback saved by onShowCustomView.
        this.callback.hideCustomView();
        CustomViewCallback customViewCallback = this.customViewCallback;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(result, "result");
        // Only the arguments are null-checked; the default WebChromeClient handling decides how
        // the alert is shown.
        return super.onJsAlert(view, url, message, result);
    }

    @Override // android.webkit.WebChromeClient
    public void onReceivedIcon(WebView view, Bitmap icon) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Bitmap bitmap = this.lastIcon;
        // Only a wider icon replaces the stored one and reaches the host. For example, with a 16
        // pixel icon stored, a 32 pixel icon is taken and an equal 16 pixel one is ignored.
        if (bitmap == null || bitmap.getWidth() < icon.getWidth()) {
            this.lastIcon = icon;
            this.callback.setFavicon(icon);
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Intrinsics.checkNotNullParameter(mWebView, "mWebView");
        Intrinsics.checkNotNullParameter(filePathCallback, "callback");
        Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
        // The callback is stored before the host is asked, and returning false on refusal tells
        // WebView it will not be used.
        this.fileChooserCallback = filePathCallback;
        boolean result = this.callback.startFileChooser(fileChooserParams.createIntent());
        if (!result) {
            this.fileChooserCallback = null;
        }
        return result;
    }

    public final WebViewHost callback;

    /** The host under the name PermissionDialogClickListener reads it by. */
    public final WebViewHost getHost() {
        return callback;
    }

    /**
     * Null until the constructor's poster task delivers its bitmap through DefaultPosterSetter.
     */
    public Bitmap defaultVideoPoster;

    /**
     * Set together with geoOrigin when a location prompt opens; the deny handler passes geoOrigin
     * back through it.
     */
    public GeolocationPermissions.Callback geoCallback;

    public String geoOrigin;

    /**
     * Holds only the most recently shown dialog, whether for location or for other permissions.
     * The cancel, hide and deny paths set it back to null.
     */
    public AlertDialog permissionDialog;

    /**
     * The request waiting on the open dialog; it is cleared on deny or on cancel.
     */
    public PermissionRequest pendingPermissionRequest;

    public ArrayList<String> pendingPermissions;

    /**
     * Saved by onShowCustomView so that onHideCustomView can tell the WebView the fullscreen view
     * is gone.
     */
    public CustomViewCallback customViewCallback;

    /**
     * Crypto scheme id checked by onPermissionRequest. A request for protected media alone is
     * granted only when MediaDrm supports this scheme.
     */
    public static final UUID DRM_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

    @Override // android.webkit.WebChromeClient
    public Bitmap getDefaultVideoPoster() {
        return defaultVideoPoster;
    }

    @Override // android.webkit.WebChromeClient
    public void onCloseWindow(WebView window) {
        Intrinsics.checkNotNullParameter(window, "window");
        this.callback.onCloseWindow(window);
    }

    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
        // Returning true marks every console message as handled by the client, and nothing is done
        // with it here.
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(resultMsg, "resultMsg");
        // With interception on, popups not started by a user gesture are dropped without telling
        // the host, for example a popup opened by script on page load. Both paths return false, so
        // WebView is never handed a new window through resultMsg.
        if (this.callback.isInterceptEnabled() && !isUserGesture) {
            return false;
        }
        this.callback.onNewWindowRequest();
        return false;
    }

    @Override // android.webkit.WebChromeClient
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Without a context no dialog can be built, so the prompt stays unanswered and geoCallback
        // is not recorded.
        Context context = this.callback.getContext();
        if (context != null) {
            this.geoOrigin = origin;
            this.geoCallback = callback;
            // Deny goes to DialogClickHandler mode 1. Allow goes to PermissionDialogClickListener,
            // built with the context as its first argument.
            AlertDialog create = new AlertDialog.Builder(context).setMessage(context.getString(R.string.web_perm_request_confirmation, context.getString(R.string.location))).setCancelable(false).setNegativeButton(R.string.deny, new DialogClickHandler(this, 1)).setPositiveButton(R.string.allow, new PermissionDialogClickListener(context, this)).create();
            this.permissionDialog = create;
            if (create != null) {
                create.show();
            }
        }
    }

    @Override // android.webkit.WebChromeClient
    public void onPermissionRequest(PermissionRequest request) {
        boolean isCryptoSchemeSupported;
        Intrinsics.checkNotNullParameter(request, "request");
        // A request whose only resource is protected media is settled at once without a dialog.
        // Any other set of resources, including protected media mixed with others, goes to the
        // dialog.
        if (request.getResources().length == 1 && Intrinsics.areEqual(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID, request.getResources()[0])) {
            isCryptoSchemeSupported = MediaDrm.isCryptoSchemeSupported(DRM_UUID);
            if (isCryptoSchemeSupported) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        } else {
            Context context = this.callback.getContext();
            if (context != null) {
                // Each requested resource id is shown on its own line, so two resources give a
                // two-line list in the message.
                String strJoin = TextUtils.join("\n", request.getResources());
                this.pendingPermissionRequest = request;
                // Deny goes to DialogClickHandler mode 0. Allow goes to
                // PermissionDialogClickListener, built with this client as its first argument, the
                // reverse of the location prompt.
                AlertDialog alertDialogCreate = new AlertDialog.Builder(context).setMessage(context.getString(R.string.web_perm_request_confirmation, strJoin)).setCancelable(false).setNegativeButton(R.string.deny, new DialogClickHandler(this, 0)).setPositiveButton(R.string.allow, new PermissionDialogClickListener(this, context)).create();
                this.permissionDialog = alertDialogCreate;
                Intrinsics.checkNotNull(alertDialogCreate);
                alertDialogCreate.show();
            }
        }
    }

    @Override // android.webkit.WebChromeClient
    public void onPermissionRequestCanceled(PermissionRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The page withdrew the request, so the dialog is closed and the request dropped; the deny
        // handler then finds nothing to deny.
        AlertDialog alertDialog = this.permissionDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
            this.permissionDialog = null;
        }
        this.pendingPermissionRequest = null;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView view, int newProgress) {
        Intrinsics.checkNotNullParameter(view, "view");
        // WebView reports newProgress from 0 to 100, and it is passed to the host unchanged.
        this.callback.setProgress(newProgress);
    }

    @Override // android.webkit.WebChromeClient
    public void onReceivedTitle(WebView view, String title) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(title, "title");
        this.callback.setPageTitle(title);
    }

    @Override // android.webkit.WebChromeClient
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(customViewCallback, "callback");
        // The host shows the view before the callback is stored for onHideCustomView.
        this.callback.showCustomView(view);
        this.customViewCallback = customViewCallback;
    }
}
