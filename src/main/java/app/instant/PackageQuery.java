/*
 * Wraps package manager lookups for a stored context and answers whether the process calling in
 * through Binder is an instant app.
 */
package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.common.util.PlatformVersion;

public final class PackageQuery {
    public final Context context;

    public PackageQuery(Context context) {
        this.context = context;
    }

    public final boolean isCallerInstantApp() {
        // This is the uid of the process that sent the Binder transaction being handled, or this
        // process's own uid when no transaction is in progress; in that case the cached self check
        // answers.
        int callingUid = Binder.getCallingUid();
        // A caller from this process shares the app's own instant-app status
        if (callingUid == Process.myUid()) {
            return InstantAppDetector.isInstantApp(this.context);
        }
        if (PlatformVersion.isAtLeastO()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(callingUid);
            // A uid with no package name counts as not instant.
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        // Before Android O, callers from other processes are always reported as not instant.
        return false;
    }

    /**
     * Passes straight through; NameNotFoundException propagates to the caller when the package is
     * not installed.
     */
    public final PackageInfo getPackageInfo(String str, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, flags);
    }

    public final ApplicationInfo getApplicationInfo(String str, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, flags);
    }
}
