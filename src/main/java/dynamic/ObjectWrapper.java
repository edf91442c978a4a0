/*
 * Binder interface for the Google Play services dynamic object wrapper. Stub.asInterface turns an
 * IBinder into an ObjectWrapper: directly when the implementation lives in this process, and
 * through ObjectWrapperProxy when it does not.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {
    abstract class Stub extends zzb implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // A same-process binder returns its own implementation, so calls skip marshalling.
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            // Any other binder gets a new proxy on each call.
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
