/*
 * Shows a blocking "no internet" screen and watches the default network while it exists. A
 * NoInternetNetworkCallback is registered with ConnectivityManager after creation and unregistered
 * in onDestroy, so both fields live only between those two calls. One button opens the Wi-Fi
 * add-networks screen, falls back to general Settings, and on any further failure logs and shows a
 * message. The other button returns RESULT_OK with a true "checkNetwork" extra and finishes. With
 * back navigation disabled, the buttons are the screen's own ways out.
 */
package com.tv.browser.open

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import app.base2.BindingActivity
import app.main.AppViewModel
import app.main.NoInternetNetworkCallback
import databinding.NoInternetConnectionBinding
import di.ActivityComponent
import extensions.setOnClickListenerSafe
import main.MainComponent
import screens.Screen
import timber.log.Timber
import util.showMessage

internal class NoInternetConnectionActivity : BindingActivity<NoInternetConnectionBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private var connectivityManager: ConnectivityManager? = null

    private var networkCallback: NoInternetNetworkCallback? = null

    private val mainComponent = lazy {
        MainComponent.get(appProvider)
    }

    override val component: ActivityComponent
        get() = mainComponent.value

    private val viewModel by viewModels<AppViewModel> { viewModelFactory }

    override val screenComponent: Screen = Screen.NoInternetConnection

    override fun createBinding(): NoInternetConnectionBinding {
        return NoInternetConnectionBinding.inflate(layoutInflater)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The callback is built with this activity and kept in a field, so onDestroy can
        // unregister the exact instance that was registered here.
        networkCallback = NoInternetNetworkCallback(this)
        connectivityManager = applicationContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager?
        connectivityManager?.registerDefaultNetworkCallback(
            requireNotNull(networkCallback)
        )
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnOpenSettings.setOnClickListenerSafe {
            try {
                // The inner catch covers devices without the add-networks screen, and the outer
                // catch covers anything else from either startActivity, including a failed
                // fallback.
                try {
                    val intent = Intent(Settings.ACTION_WIFI_ADD_NETWORKS)
                    startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    startActivity(intent)
                }
            } catch (e: Exception) {
                Timber.e(e)
                showMessage(getString(R.string.error_could_not_open_settings))
            }
        }
        binding.btnTryAgain.setOnClickListenerSafe {
            val data = Intent()
            data.putExtra("checkNetwork", true)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onDestroy() {
        // The callback is unregistered only if it was created; both fields are then nulled so the
        // callback holding this activity is no longer referenced.
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
        connectivityManager = null
        networkCallback = null
        super.onDestroy()
    }

}
