/*
 * Client-side proxy that sends ObjectWrapper calls over a remote IBinder under the same interface
 * descriptor that Stub uses.
 */
package dynamic;

import android.os.IBinder;

import g7.BinderProxy;

public final class ObjectWrapperProxy extends BinderProxy implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 3);
    }
}
