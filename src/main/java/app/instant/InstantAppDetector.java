/*
 * Answers whether the app runs as an instant app and caches the answer in static fields, keyed to
 * the application context it was computed with. A call that arrives with a different application
 * context, or before any result exists, recomputes the answer. The method is synchronized so the
 * context and the cached value change together.
 */
package app.instant;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public final class InstantAppDetector {
    public static Context appContext;
    public static Boolean cachedInstantApp;

    public static synchronized boolean isInstantApp(Context context) {
        boolean booleanValue;
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        // Example: two activities of one app share one application context, so the second call
        // returns the cached value without asking the package manager again.
        if (cachedContext == null || cachedInstantApp == null || cachedContext != applicationContext) {
            cachedInstantApp = null;
            boolean runtimePresent = true;
            if (PlatformVersion.isAtLeastO()) {
                cachedInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            } else {
                // Older platforms: an instant app is recognised by the presence of the instant apps runtime class
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                } catch (ClassNotFoundException e) {
                    runtimePresent = false;
                }
                cachedInstantApp = Boolean.valueOf(runtimePresent);
            }
            // Stored after the value, so a later call with this same context reuses the cached
            // result.
            appContext = applicationContext;
        }
        booleanValue = cachedInstantApp.booleanValue();
        return booleanValue;
    }
}
