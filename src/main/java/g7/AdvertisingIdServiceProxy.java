/*
 * Client side of AdvertisingIdService. Each call goes out as a Binder transaction through
 * BinderProxy, and the answer is read from the reply parcel.
 */
package g7;

import android.os.IBinder;
import android.os.Parcel;

public final class AdvertisingIdServiceProxy extends BinderProxy implements AdvertisingIdService {
   public AdvertisingIdServiceProxy(IBinder binder) {
      super(binder);
   }

   @Override
   public final String advertisingId() {
      // Transaction 1 sends only the interface token. The reply is recycled once its string is
      // read.
      Parcel reply = this.transactAndRead(1, this.obtainParcelWithToken());
      String id = reply.readString();
      reply.recycle();
      return id;
   }

   @Override
   public final boolean limitAdTracking() {
      Parcel data = this.obtainParcelWithToken();
      data.writeInt(1);
      Parcel reply = this.transactAndRead(2, data);
      // Transaction 2 also writes the int 1 after the token. Any non-zero int in the reply counts
      // as true.
      boolean limited = reply.readInt() != 0;
      reply.recycle();
      return limited;
   }
}
