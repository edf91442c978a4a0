/*
 * Closes a NoInternetConnectionActivity with a success result once the system reports an available
 * network. onLost only checks its arguments and leaves the activity open.
 */
package app.main;

import android.net.ConnectivityManager;
import android.net.Network;

import com.tv.browser.open.NoInternetConnectionActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class NoInternetNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final NoInternetConnectionActivity activity;

    public NoInternetNetworkCallback(NoInternetConnectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        NoInternetConnectionActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // RESULT_OK equals -1, so the activity that started this screen receives success.
        activity.setResult(-1);
        activity.finish();
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        NoInternetConnectionActivity activity = this.activity;
        Objects.requireNonNull(activity);
    }
}
