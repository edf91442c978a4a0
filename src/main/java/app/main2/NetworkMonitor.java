/*
 * Reacts to network callbacks for MainActivity. When a network is lost, it launches
 * NoInternetConnectionActivity through the activity's no-internet launcher. When a network becomes
 * available, it only checks that the activity is set.
 */
package app.main2;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.activity.result.ActivityResultLauncher;

import com.tv.browser.open.NoInternetConnectionActivity;
import com.tv.browser.open.main.MainActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {

    public final MainActivity activity;

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        Objects.requireNonNull(this.activity);
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        MainActivity host = this.activity;
        Objects.requireNonNull(host);
        ActivityResultLauncher<Intent> launcher = host.getNoInternetLauncher();
        // When the activity has no launcher yet, the lost network is ignored and no screen opens.
        if (launcher != null) {
            launcher.launch(new Intent(host, NoInternetConnectionActivity.class));
        }
    }

    public NetworkMonitor(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
