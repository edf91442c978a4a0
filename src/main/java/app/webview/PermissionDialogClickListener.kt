/*
 * Answers a permission dialog shown by CustomWebChromeClient, in one of two modes picked by
 * constructor argument order. For a page's media request, it maps the requested resources to
 * Android permissions and asks the host for any not yet granted; otherwise it grants or denies the
 * request at once. For a geolocation request, it asks the host for coarse location or calls the
 * stored callback. Both paths clear the client's permissionDialog reference.
 */
package app.webview

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import androidx.core.content.ContextCompat

class PermissionDialogClickListener : DialogInterface.OnClickListener {
    private var ownerActivity: CustomWebChromeClient;
    private var context:Context;
    // 0: pending web permission request, 1: pending geolocation request
    private var mode:Int;
    /**
     * Putting the context first selects geolocation mode (1); the reversed order below selects web
     * permission mode (0).
     */
    constructor(context: Context,ownerActivity: CustomWebChromeClient){
        this.mode=1;
        this.ownerActivity=ownerActivity;
        this.context =context;
    }
    constructor(ownerActivity: CustomWebChromeClient,context: Context){
        this.mode=0;
        this.ownerActivity=ownerActivity;
        this.context =context;
    }
    override fun onClick(dialog: DialogInterface?, which: Int){
        when(mode){
            0->{
                // The request is taken and cleared first, so a second click finds null and does
                // nothing.
                val request:PermissionRequest?=ownerActivity.pendingPermissionRequest;
                ownerActivity.pendingPermissionRequest=null;
                request?.also{
                    val permissionsToRequest= ArrayList<String>();
                    ownerActivity.pendingPermissions= ArrayList()
                    val requestedResources=it.resources;
                    var NeededPermission="";
                    // Audio maps to RECORD_AUDIO and video to CAMERA. A resource whose permission
                    // is missing goes to permissionsToRequest, an already granted one goes to
                    // pendingPermissions, and any other resource type is dropped. For example,
                    // audio and video requested with only CAMERA granted gives [RECORD_AUDIO] to
                    // ask for and [video] pending.
                    for (res in requestedResources) {
                        NeededPermission="";
                        if (res == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                            NeededPermission=Manifest.permission.RECORD_AUDIO;
                            if (ContextCompat.checkSelfPermission(context, NeededPermission)!=PackageManager.PERMISSION_GRANTED) {
                                permissionsToRequest.add(NeededPermission);
                                continue;
                            }
                        } else if (res == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                            NeededPermission=Manifest.permission.CAMERA;
                            if (ContextCompat.checkSelfPermission(context, NeededPermission)!=PackageManager.PERMISSION_GRANTED) {
                                permissionsToRequest.add(NeededPermission);
                                continue;
                            }
                        }else
                            continue;
                        ownerActivity.pendingPermissions!!.add(res);
                    }

                    // Missing permissions are asked for first, and the web request is left
                    // unanswered here. With none missing and nothing pending it is denied;
                    // otherwise it is granted for the pending resources.
                    if (permissionsToRequest.isNotEmpty()) {
                        ownerActivity.host.handlePermissions(permissionsToRequest.toTypedArray());
                    } else if (ownerActivity.pendingPermissions!!.isEmpty()) {
                        it.deny();
                    } else {
                        it.grant(ownerActivity.pendingPermissions!!.toTypedArray());
                    }
                    ownerActivity.permissionDialog = null;
                }

            }
            else->{
                when {
                    ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED -> ownerActivity.host.handlePermissions(
                            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
                    )
                    else -> {
                        // With coarse location granted, the pending callback is called once with
                        // both flags true and then cleared; if not, it stays set while the host
                        // asks.
                        ownerActivity.geoCallback?.invoke(ownerActivity.geoOrigin,true,true)
                        ownerActivity.geoCallback = null;
                    }
                }
                ownerActivity.permissionDialog = null;
            }
        }
    };

}
