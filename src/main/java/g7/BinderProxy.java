/*
 * Base for Binder client proxies. It writes the interface descriptor into request parcels and runs
 * transactions on the wrapped IBinder. The read variants return the reply for the caller to read
 * and recycle, while the void variants recycle it themselves. Every transaction method recycles
 * the data parcel, so callers must not reuse it afterwards. Methods without OrThrow still let a
 * RemoteException escape without declaring it.
 */
package g7;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
   public final int variant;
   public final IBinder binder;
   public final String descriptor;

   public BinderProxy(IBinder binder) {
      this.variant = 0;
      this.binder = binder;
      // The one-argument constructor fixes the descriptor to the advertising-ID interface name
      // that AdvertisingIdServiceProxy depends on.
      this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
   }

   public BinderProxy(IBinder binder, String descriptor, int variant) {
      this.variant = variant;
      this.binder = binder;
      this.descriptor = descriptor;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }

   public final Parcel transactAndRead(int code, Parcel data) {
      try {
         Parcel reply = Parcel.obtain();
         try {
            this.binder.transact(code, data, reply, 0);
            // readException rethrows an exception the remote side wrote into the reply. The reply
            // is then recycled here, and finally still releases the data.
            reply.readException();
         } catch (RuntimeException e) {
            reply.recycle();
            throw e;
         } finally {
            data.recycle();
         }
         return reply;
      } catch (Throwable thrown) {
         // Lets a checked RemoteException from transact leave a method that declares none.
         throw sneakyThrow(thrown);
      }
   }

   public final void transactVoid(int code, Parcel data) {
      try {
         Parcel reply = Parcel.obtain();
         try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
         } finally {
            data.recycle();
            reply.recycle();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void transactVoidOrThrow(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.binder.transact(code, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }
   }

   public final Parcel transactAndReadOrThrow(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.binder.transact(code, data, reply, 0);
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }
      return reply;
   }

   public final Parcel obtainParcelWithToken() {
      Parcel p = Parcel.obtain();
      // The token must be the first write, because the remote side checks it before reading any
      // arguments.
      p.writeInterfaceToken(this.descriptor);
      return p;
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call sites and the cast is erased, so the
      // throwable propagates unchanged. Because the method never returns, callers can write throw
      // sneakyThrow(...).
      throw (T) thrown;
   }
}
