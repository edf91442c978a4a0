/*
 * Binder interface with two calls: reading an ID string and reading a tracking-limit flag.
 */
package g7;

import android.os.IInterface;

public interface AdvertisingIdService extends IInterface {
   String advertisingId();

   boolean limitAdTracking();
}
