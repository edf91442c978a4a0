/*
 * Hosts the main browser screen: it loads previously opened tabs, mounts a single MainFragment and
 * reacts to view-model events by showing or focusing that fragment or by opening the no-internet
 * and new-version screens. onCreate starts the tab load, adds the fragment under the tag that
 * showTab later looks up, restores a Google account into the session and compares the stored
 * version string. onViewReady then wires the event observers. A NetworkMonitor is registered in
 * onPostCreate and unregistered in onDestroy, which also releases both result launchers and clears
 * the hosts list.
 */
package com.tv.browser.open.main

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import app.base2.BindingActivity
import app.base2.launchTask
import app.binding.ActivityMainBinding as MainActivityBinding
import app.main2.ActivityResultHandler
import app.main2.LoadOpenedTabsCoroutine
import app.main2.MainComponent
import app.main2.MainComponentImpl
import app.main2.MainFragment
import app.main2.MainSection
import app.main2.MainViewModel
import app.main2.NetworkMonitor
import app.main2.TabManager
import app.main2.TabsUpdateAction
import auth.AuthSession
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.tv.browser.open.NoInternetConnectionActivity
import com.tv.browser.open.R
import hosts.Hosts
import injection.BrowserDataHolder
import logging.AppLogger
import version.Version

@RequiresApi(24)
internal class MainActivity : BindingActivity<ViewBinding>() {

  override fun createBinding(): ViewBinding = MainActivityBinding.inflate(layoutInflater)

  /**
   * Creates the shared MainComponent on first use and reuses it afterwards, so this activity and
   * NewVersionAvailableActivity both work with the same instance.
   */
  override val component by lazy {
    val provider = appProvider
    if (MainComponent.instance == null) {
      MainComponent.instance = MainComponentImpl(provider)
    }
    MainComponent.instance as MainComponent
  }
  val viewModel by viewModels<MainViewModel> { viewModelFactory }
  var noInternetLauncher: ActivityResultLauncher<Intent>? =
          registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // RESULT_OK checks the network again (checkNetwork) or refreshes the screen.
            ActivityResultHandler(this, 0).onActivityResult(it)
            // Any result other than RESULT_OK from the no-internet screen closes the main screen.
            if (it.resultCode != RESULT_OK) finish()
          }
  private var newVersionLauncher: ActivityResultLauncher<Intent>? =
          registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // RESULT_OK opens the app's store page.
            ActivityResultHandler(this, 1).onActivityResult(it)
            // Choosing Yes on NewVersionAvailableActivity returns RESULT_OK, which closes the main
            // screen; Cancel returns no OK result and leaves it open.
            if (it.resultCode == RESULT_OK) finish()
          }

  private lateinit var mainFragment : MainFragment

  private var connectivityManager: ConnectivityManager? = null
  private var networkCallback: NetworkMonitor? = null

  override fun onViewReady() {
    // When loading becomes true the fragment is only made visible, because a null section changes
    // no focus; tab listeners are notified for every emitted value, true or false.
    viewModel.loading.observeValue {
      if (it) {
        showTab(null)
      }
      TabManager.notifyTabsChanged(false, false)
    }

    viewModel.openTabEvent.observeValue {
      showTab(it)
    }

    // doneEvent is set in onCreate when the version check finds a newer stored version.
    viewModel.doneEvent.observeValue {
      this.newVersionLauncher?.launch(Intent(this, NewVersionAvailableActivity::class.java))
    }

    viewModel.finishEvent.observeValue {
      this.noInternetLauncher?.launch(Intent(this, NoInternetConnectionActivity::class.java))
    }
  }

  fun showTab(tab: MainSection?) {
    // Uses the tag given in onCreate; if no fragment has that tag, the call does nothing.
    val fr = supportFragmentManager.findFragmentByTag("MainFragment")
    if (fr != null) {
      if (fr.isHidden) {
        supportFragmentManager.commit {
          show(fr)
        }
      }

      tab?.let {
        val mainFr = (fr as MainFragment)
        // Home focuses category item 1 and Search focuses item 0; any other section only makes the
        // fragment visible.
        when (tab) {
          MainSection.Home -> {
            mainFr.focusArea = MainFragment.FocusArea.Categories
            mainFr.focusCategoryItem(1)
          }
          MainSection.Search -> {
            mainFr.focusArea = MainFragment.FocusArea.Categories
            mainFr.focusCategoryItem(0)
          }
          else -> {}
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    viewModel.run {
      // Opened tabs load in the background, and TabsUpdateAction runs once that work is done.
      launchTask(LoadOpenedTabsCoroutine(this, null), onDone = TabsUpdateAction(this))
    }

    mainFragment = MainFragment()
    supportFragmentManager.commit {
      // The tag must match the one showTab searches for, or later tab events are ignored.
      replace(R.id.container, mainFragment, "MainFragment")
    }

    try {
      val account = GoogleSignIn.getLastSignedInAccount(applicationContext)
      // A session is built only when both id and email are present; a failure here is logged and
      // startup continues.
      if (account != null && account.id != null && account.email != null) {
        val user =
                AuthSession(
                        account.id!!, account.email!!, true, ""
                )
        BrowserDataHolder.getInstance().authSession = user
        viewModel.session.value = user
      }
    } catch (ex: Exception) {
      AppLogger.w(ex, "Could not get google user")
    }

    try {
      var v = BrowserDataHolder.getInstance().title
      if (v.isNullOrBlank())
        // A blank stored value falls back to the bundled version string, so it is compared with
        // itself.
        v = "1.0.39"
      // When the bundled version compares below the stored one (compareTo gives -1), doneEvent is
      // set, and onViewReady turns that into launching NewVersionAvailableActivity; any exception
      // from the check is swallowed.
      if (Version("1.0.39").compareTo(Version(v)) == -1) {
        viewModel.doneEvent.value = Unit
      }
    } catch (ex: Exception) {}

    Hosts.instance?.checkCache(applicationContext)
  }

  override fun onDestroy() {
    // Unregisters only when onPostCreate obtained a ConnectivityManager, and does so before the
    // references are cleared.
    if (networkCallback != null && connectivityManager != null) {
      connectivityManager!!.unregisterNetworkCallback(networkCallback!!)
    }

    networkCallback = null
    connectivityManager = null

    noInternetLauncher?.unregister()
    noInternetLauncher = null
    newVersionLauncher?.unregister()
    newVersionLauncher = null

    if (Hosts.instance != null) {
      AppLogger.d("Clear hosts")
      Hosts.hosts.clear()
    }

    super.onDestroy()
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)

    // onDestroy undoes this registration.
    networkCallback = NetworkMonitor(this)
    connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    connectivityManager?.registerDefaultNetworkCallback(requireNotNull(networkCallback))
  }

  override fun onBackPressed() {
    // Back never reaches super, so it does not close the activity; it only posts clearEvent to the
    // view model.
    viewModel.clearEvent.value = Unit
  }


  companion object {
    /** The category the main screen starts on. */
    const val START_INDEX = 0
  }
}
