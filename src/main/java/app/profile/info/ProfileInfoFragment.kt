/*
 * Builds the profile info screen, which shows a version label and has four navigation buttons. One
 * button opens the app's store page through an implicit VIEW intent and reports failure by log and
 * toast. Each of the other three starts InfoDataActivity with its own InfoDataType.
 * ProfileComponent and ProfileSection reach BindingFragment through the component and
 * screenComponent overrides, and binding is read only after super.onViewCreated.
 */
package app.profile.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base2.BindingFragment
import app.binding.FragmentProfileInfoBinding
import app.coroutine.setOnClickListenerSafe
import logging.AppLogger
import app.profile.ProfileComponent
import analytics.ProfileSection
import app.base2.getAppComponent
import di.ComponentOwner
import info.InfoViewModel as ProfileInfoViewModel
import common.util.BitmapUtils
import com.tv.browser.open.R
import com.tv.browser.open.profile.info.InfoDataActivity

class ProfileInfoFragment : BindingFragment<FragmentProfileInfoBinding>() {

    private val viewModel by viewModels<ProfileInfoViewModel> { viewModelFactory }

    /**
     * Created on first access, so getAppComponent() runs only when the fragment first needs its
     * component; the same instance is reused afterwards.
     */
    val profileComponent: ProfileComponent by lazy {
        ProfileComponent.ComponentHolder.getInstance(
            getAppComponent()
        )
    }

    val screen: ProfileSection
        get() = ProfileSection.ProfileInfo

    override val component: ComponentOwner
        get() = profileComponent

    override val screenComponent: ProfileSection
        get() = screen

    /**
     * Binds the view already inflated in onCreateView, so the binding class must match
     * fragment_profile_info.
     */
    override fun createBinding(view: View): FragmentProfileInfoBinding {
        return FragmentProfileInfoBinding.bind(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.valueVersion) {
            text = "1.0.39"
        }

        with(binding.btnCheckForUpdates) {
            setOnClickListenerSafe {
                try {
                    // The store address is built from the running package name, so package a.b
                    // gives details?id=a.b.
                    val uri =
                        Uri.parse("http://play.google.com/store/apps/details?id=" + requireContext().packageName)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))

                } catch (e: Exception) {
                    // Reached when startActivity throws, for example ActivityNotFoundException
                    // when no app handles the VIEW intent; the error is logged and a toast shown
                    // instead of crashing.
                    AppLogger.error(e, "Could not open link in Play Market")
                    BitmapUtils.showToast(
                        requireContext(),
                        getString(R.string.error_could_not_open_play_market)
                    )
                }
            }
        }

        with(binding.btnTermsOfUse) {
            setOnClickListenerSafe {
                // The three document buttons follow this pattern and differ only in the
                // InfoDataType passed to InfoDataActivity.createIntent.
                startActivity(
                    InfoDataActivity.createIntent(
                        requireContext(),
                        InfoDataType.TermsOfUse
                    )
                )
            }
        }

        with(binding.btnPrivacyPolicy) {
            setOnClickListenerSafe {
                startActivity(
                    InfoDataActivity.createIntent(
                        requireContext(),
                        InfoDataType.PrivacyPolicy
                    )
                )
            }
        }

        with(binding.btnCookiesTerms) {
            setOnClickListenerSafe {
                startActivity(
                    InfoDataActivity.createIntent(
                        requireContext(),
                        InfoDataType.CookiesPolicy
                    )
                )
            }
        }
    }
}
