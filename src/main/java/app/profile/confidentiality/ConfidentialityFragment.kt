/*
 * Shows the profile's confidentiality page, with buttons to clear data, two privacy switches and a
 * picker for how long history is kept. Button taps start activities or call the page view model,
 * and switch flips go to the view model's update methods. Once the view is ready, the
 * activity-scoped profile settings set the switch states and the period label, and the view
 * model's cookie and cache events show toasts. The keep-history launcher is registered when the
 * fragment is built and unregistered in onDestroy.
 */
package app.profile.confidentiality

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.base2.BindingFragment
import app.binding.FragmentConfidentialityBinding
import app.coroutine.setOnClickListenerSafe
import app.profile.ProfileComponent
import app.profile.ProfileComponentImpl
import app.profile.ProfileViewModel
import com.tv.browser.open.R
import com.tv.browser.open.profile.confidentiality.SelectKeepHistoryActivity
import com.tv.browser.open.profile.history.DeleteHistoryActivity
import analytics.ProfileSection
import periods.Periods
import di.ComponentOwner
import common.util.showToast as toast
import com.google.firebase.firestore.core.CallbackDispatcher

class ConfidentialityFragment : BindingFragment<FragmentConfidentialityBinding>() {
  @get:JvmName("viewModelLazy")
  private val viewModel: ConfidentialityViewModel by viewModels { viewModelFactory() }
  /**
   * Reads the process-wide ProfileComponent.instance and builds it from the app provider only if
   * it is still null; being lazy, this runs on the first read of component.
   */
  private val profileComponent: ProfileComponent by lazy {
    val appProvider = appProvider()
    // The profile component is created once and shared.
    if (ProfileComponent.instance == null) {
      ProfileComponent.instance = ProfileComponentImpl(appProvider)
    }
    ProfileComponent.instance as ProfileComponent
  }
  /**
   * Scoped to the activity, so other fragments of the same activity share this settings source.
   */
  private val profileViewModel: ProfileViewModel by activityViewModels()
  val profileSection = ProfileSection.ProfileConfidentiality
  /**
   * Result launchers must be registered before the fragment is created, which is why this happens
   * at field initialization; results go to the dispatcher built around this fragment.
   */
  private var keepHistoryLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 9)
  )

  override fun createBinding(view: View): FragmentConfidentialityBinding = FragmentConfidentialityBinding.bind(view)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) =
    inflater.inflate(R.layout.fragment_profile_confidentiality, container, false)

  override fun onDestroy() {
    // After this the field is null, so a late tap on btnStoreHistory launches nothing because of
    // the safe call.
    keepHistoryLauncher?.unregister()
    keepHistoryLauncher = null
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (binding as FragmentConfidentialityBinding).apply {
      btnClearBrowsingData.setOnClickListenerSafe {
        startActivity(Intent(requireContext(), DeleteHistoryActivity::class.java))
      }
      btnClearCookies.setOnClickListenerSafe {
        viewModel.clearCookies()
      }
      btnClearCache.setOnClickListenerSafe {
        viewModel.clearCache()
      }
      btnStoreHistory.setOnClickListenerSafe {
        keepHistoryLauncher?.launch(
          Intent(
            requireContext(),
            SelectKeepHistoryActivity::class.java
          )
        )
      }

      // CompoundButton also calls this listener when onViewReady sets isChecked to a new value,
      // not only on user taps.
      switchCloseIncognito.setOnCheckedChangeListener { _, checked ->
        viewModel.updateCloseIncognito(checked)
      }
      switchBlockWebRtc.setOnCheckedChangeListener { _, checked ->
        viewModel.updateBlockWebRtc(checked)
      }
    }
  }

  override fun onViewReady() {
    observe(profileViewModel.settingsLiveData) { settings ->
      (binding as FragmentConfidentialityBinding).apply {
        switchCloseIncognito.isChecked = settings.closeIncognitoTabs
        switchBlockWebRtc.isChecked = settings.enableWebRtc

        // Finds the Periods entry whose days equal storeHistoryDays; with no match the resource id
        // falls back to 0.
        btnStoreHistory.text = getString(Periods.items.find { it.days == settings.storeHistoryDays }?.titleRes ?: 0)
      }
    }

    // Each emission shows one toast, and the emitted value itself is ignored.
    observe(viewModel.cookiesRemovedLiveData) {
      requireContext().toast(getString(R.string.cookies_were_removed))
    }
    observe(viewModel.cacheRemovedLiveData) {
      requireContext().toast(getString(R.string.cache_were_removed))
    }
  }

  /**
   * Both component and this method return the shared profile component.
   */
  fun provideComponent(): ComponentOwner = profileComponent

  override val component: ComponentOwner
    get() = provideComponent()

  override val screenComponent: ProfileSection
    get() = profileSection

  /** The page's view model, for the switch listener and the keep-history result. */
  fun getViewModel(): SettingsViewModel = viewModel

  companion object {
    /** The constant the switch listener reads along with the fragment. */
    const val ZERO = 0
  }
}
