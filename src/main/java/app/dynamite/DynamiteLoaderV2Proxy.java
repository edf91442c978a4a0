/*
 * A client-side Binder proxy for the IDynamiteLoaderV2 interface descriptor, built the same way as
 * DynamiteLoaderProxy. Both methods write the wrapper, name, flags and a local wrapper in that
 * order, transact, recycle the reply and return its strong binder wrapped as an ObjectWrapper.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;
import g7.BinderProxy;

public final class DynamiteLoaderV2Proxy extends BinderProxy {

    public DynamiteLoaderV2Proxy(IBinder impl) {
        super(impl,"com.google.android.gms.dynamite.IDynamiteLoaderV2", 3);
    }

    public final ObjectWrapper createModuleContextV2(ObjectWrapper wrapper, String moduleMethodName, int requestFlags, ObjectWrapper localWrapper) throws RemoteException {
        Parcel data = obtainParcelWithToken();
        data.writeStrongInterface(wrapper);
        data.writeString(moduleMethodName);
        data.writeInt(requestFlags);
        data.writeStrongInterface(localWrapper);
        // Transaction code 2. The two methods send identical payloads and differ only in this
        // code: 2 here and 3 below.
        Parcel reply = transactAndReadOrThrow(2, data);
        ObjectWrapper parcelable = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return parcelable;
    }

    public final ObjectWrapper createModuleContextWithLocalV2(ObjectWrapper wrapper, String moduleMethodName, int requestFlags, ObjectWrapper localWrapper) throws RemoteException {
        Parcel data = obtainParcelWithToken();
        data.writeStrongInterface(wrapper);
        data.writeString(moduleMethodName);
        data.writeInt(requestFlags);
        data.writeStrongInterface(localWrapper);
        Parcel reply = transactAndReadOrThrow(3, data);
        ObjectWrapper parcelable = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return parcelable;
    }
}
