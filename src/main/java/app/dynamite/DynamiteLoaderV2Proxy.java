package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

/**
 * Same argument layout as the first loader proxy, with localWrapper last. Transaction codes belong
 * to this interface and do not match that proxy's codes.
 */
public final class DynamiteLoaderV2Proxy extends ipc.BaseProxy {

    public DynamiteLoaderV2Proxy(IBinder impl) {
        super(impl,"com.google.android.gms.dynamite.IDynamiteLoaderV2", 3);
    }

    public final ObjectWrapper createModuleContextV2(ObjectWrapper wrapper, String moduleMethodName, int requestFlags, ObjectWrapper localWrapper) throws RemoteException {
        Parcel data = obtainData();
        codec.ParcelCodec.writeStrongInterface(data, wrapper);
        data.writeString(moduleMethodName);
        data.writeInt(requestFlags);
        codec.ParcelCodec.writeStrongInterface(data, localWrapper);
        Parcel reply = transactAndReadException(2, data);
        ObjectWrapper parcelable = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return parcelable;
    }

    public final ObjectWrapper createModuleContextWithLocalV2(ObjectWrapper wrapper, String moduleMethodName, int requestFlags, ObjectWrapper localWrapper) throws RemoteException {
        Parcel data = obtainData();
        codec.ParcelCodec.writeStrongInterface(data, wrapper);
        data.writeString(moduleMethodName);
        data.writeInt(requestFlags);
        codec.ParcelCodec.writeStrongInterface(data, localWrapper);
        // Identical to createModuleContextV2 except for transaction code 3.
        Parcel reply = transactAndReadException(3, data);
        ObjectWrapper parcelable = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return parcelable;
    }
}
