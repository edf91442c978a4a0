/*
 * A client-side Binder proxy for the IDynamiteLoader interface descriptor. Each method fills a
 * parcel from obtainParcelWithToken with its arguments and sends it with its own transaction code
 * through transactAndReadOrThrow. It then reads one strong binder from the reply, wraps it as an
 * ObjectWrapper and recycles the reply. The write order in each method is the wire format the
 * remote side reads, so reordering or adding fields breaks the call.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;
import g7.BinderProxy;

public final class DynamiteLoaderProxy extends BinderProxy {

    public DynamiteLoaderProxy(IBinder impl) {
        super(impl, "com.google.android.gms.dynamite.IDynamiteLoader", 3);
    }

    public final ObjectWrapper createModuleContext(ObjectWrapper wrapper, String moduleMethodName, int requestFlags) throws RemoteException {
        // Arguments go in the order wrapper, name, flags, and the remote reader expects exactly
        // this sequence.
        Parcel data = obtainParcelWithToken();
        data.writeStrongInterface(wrapper);
        data.writeString(moduleMethodName);
        data.writeInt(requestFlags);
        // Code 2 selects this operation on the remote side. createModuleContext, getModuleContext,
        // createModuleContextWithLocal and loadModuleWithVersion use codes 2, 4, 8 and 7.
        Parcel reply = transactAndReadOrThrow(2, data);
        ObjectWrapper parcelable = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The binder has already been read and wrapped, so the reply can be recycled here; reading
        // from it after recycling would be invalid.
        reply.recycle();
        return parcelable;
    }

    public final ObjectWrapper getModuleContext(ObjectWrapper wrapper, String moduleMethodName, int requestFlags) throws RemoteException {
        Parcel data = obtainParcelWithToken();
        data.writeStrongInterface(wrapper);
        data.writeString(moduleMethodName);
        data.writeInt(requestFlags);
        Parcel reply = transactAndReadOrThrow(4, data);
        ObjectWrapper parcelable = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return parcelable;
    }

    public final ObjectWrapper createModuleContextWithLocal(ObjectWrapper wrapper, String moduleMethodName, int requestFlags, ObjectWrapper localWrapper) throws RemoteException {
        Parcel data = obtainParcelWithToken();
        data.writeStrongInterface(wrapper);
        data.writeString(moduleMethodName);
        data.writeInt(requestFlags);
        // The extra local wrapper follows the three shared fields, which makes this payload differ
        // from those sent with codes 2 and 4.
        data.writeStrongInterface(localWrapper);
        Parcel reply = transactAndReadOrThrow(8, data);
        ObjectWrapper parcelable = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return parcelable;
    }

    public final ObjectWrapper loadModuleWithVersion(ObjectWrapper wrapper, String moduleMethodName, boolean requestFlags, long dataSize) throws RemoteException {
        Parcel data = obtainParcelWithToken();
        data.writeStrongInterface(wrapper);
        data.writeString(moduleMethodName);
        // The boolean travels as an int, 1 for true and 0 for false, and the long follows it.
        data.writeInt(requestFlags ? 1 : 0);
        data.writeLong(dataSize);
        Parcel reply = transactAndReadOrThrow(7, data);
        ObjectWrapper parcelable = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return parcelable;
    }
}
