/*
 * Shows the General settings page and keeps it in step with the settings. Reads come from the
 * activity-scoped ProfileViewModel: settingsLiveData redraws the engine and browser-mode rows and
 * the dark-mode switch, and themeLiveData swaps the account line and the sign-in and sign-out
 * buttons. Writes go the other way: a row click passes only the item's title to the
 * fragment-scoped GeneralViewModel, which saves the settings. The adapters and the login launcher
 * are created with the fragment and released in onDestroy; every later use goes through ?., so it
 * does nothing once they are null.
 */
package app.profile.general

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BindingFragment
import app.binding.FragmentProfileGeneralBinding
import app.coroutine.setOnClickListenerSafe
import app.model.SearchEngine
import app.model.UserAgent
import app.profile.ProfileComponent
import app.profile.ProfileViewModel
import app.profile.confidentiality.SwitchCheckedListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.firestore.core.CallbackDispatcher
import com.google.firebase.firestore.core.e_2
import com.tv.browser.open.R
import com.tv.browser.open.common.model.Settings
import com.tv.browser.open.profile.general.LoginActivity
import data.SearchEngines
import di.ComponentOwner
import useragent.UserAgents

/**
 * The General page of the settings: the signed-in account with sign-in and sign-out, the search
 * engine, the browser mode (user agent) and dark mode, each kept in the settings.
 */
class ProfileGeneralFragment : BindingFragment<FragmentProfileGeneralBinding>(),
    SectionHolder.SectionClickListener, RowHolder.RowClickListener {

    /**
     * Lazy, so the component is only looked up when first used. getInstance returns the shared
     * instance, building it from appProvider() only if none exists yet.
     */
    private val profileComponent: ProfileComponent by lazy { ProfileComponent.getInstance(appProvider()) }

    /**
     * Scoped to this fragment and created by viewModelFactory(). It is used only to write
     * settings.
     */
    private val generalModel: GeneralViewModel by viewModels { viewModelFactory() }

    /**
     * Shared with the host activity and its other pages. This page only reads settings and the
     * account from it.
     */
    private val profileModel: ProfileViewModel by activityViewModels()

    /**
     * These adapters outlive the page's views. They stay attached until onDestroyView and are set
     * to null only in onDestroy.
     */
    private var engineAdapter: SectionHolder? = SectionHolder(this)
    private var userAgentAdapter: RowHolder? = RowHolder(this)

    /** Opens the sign-in screen; its account comes back to CallbackDispatcher's login kind. */
    private var loginLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 10))

    override val component: ComponentOwner
        get() = profileComponent

    fun getGeneralViewModel(): GeneralViewModel = generalModel

    fun getProfileViewModel(): ProfileViewModel = profileModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_general, container, false)

    override fun createBinding(view: View): FragmentProfileGeneralBinding = FragmentProfileGeneralBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Both lists scroll horizontally and do not reverse their layout.
            searchEngines.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            searchEngines.adapter = engineAdapter
            userAgents.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            userAgents.adapter = userAgentAdapter
            switchDarkMode.setOnCheckedChangeListener(SwitchCheckedListener(this@ProfileGeneralFragment, 2))
            btnLogin.setOnClickListenerSafe {
                loginLauncher?.launch(Intent(requireContext(), LoginActivity::class.java))
            }
            btnLogout.setOnClickListenerSafe {
                GoogleSignIn.getClient(requireActivity(), GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build())
                    .signOut()
                    // Once signed out, CallbackDispatcher's task callback (any kind but 4) signs the app's account out.
                    .addOnCompleteListener { e_2(profileModel, 2).onComplete(it) }
            }
        }
    }

    override fun onViewReady() {
        observe(profileModel.settingsLiveData) { settings -> showSettings(settings) }
        observe(profileModel.themeLiveData) { account ->
            val signedIn = account != null && account.isLoggedIn
            with(binding) {
                // A null account is shown as signed out, and so is one that is not logged in.
                this.account.text = if (signedIn) account.email else getString(R.string.profile_not_signed_in)
                // The button that comes takes the focus of the one that goes, before it goes, so
                // that the focus stays in the page.
                val shown = if (signedIn) btnLogout else btnLogin
                val hidden = if (signedIn) btnLogin else btnLogout
                // A view that is GONE cannot take focus, so the incoming button is made visible
                // before it is asked to take focus.
                shown.isVisible = true
                if (hidden.hasFocus()) shown.requestFocus()
                hidden.isVisible = false
            }
        }
    }

    /** Marks the chosen engine and browser mode, and sets the dark-mode switch. */
    private fun showSettings(settings: Settings) {
        // Every call builds new items, so the list diff decides which rows rebind. A row is marked
        // selected when its title equals the saved searchEngine string. If no title matches, no
        // row carries the mark.
        engineAdapter?.submitList(SearchEngines.items.map { engine ->
            SearchEngine(engine.title, engine.defaultIconRes, engine.searchUrl).also { it.selected = it.title == settings.searchEngine }
        })
        userAgentAdapter?.submitList(UserAgents.userAgents.map { agent ->
            UserAgent(agent.title, agent.value, agent.defaultIconRes).also { it.selected = it.title == settings.userAgent }
        })
        // Setting isChecked from code also runs the listener set in onViewCreated whenever the
        // state actually changes.
        binding.switchDarkMode.isChecked = settings.darkMode
    }

    /**
     * GeneralViewModel.change reads the stored settings and saves only if the copy differs. A
     * click on the engine that is already selected therefore writes nothing.
     */
    override fun onSearchEngineClick(item: SearchEngine) {
        generalModel.setSearchEngine(item.title)
    }

    override fun onUserAgentClick(item: UserAgent) {
        generalModel.setUserAgent(item.title)
    }

    /**
     * The adapters are detached before super so that the RecyclerViews release them. The adapters
     * themselves are kept and reused if the view is created again.
     */
    override fun onDestroyView() {
        binding.searchEngines.adapter = null
        binding.userAgents.adapter = null
        super.onDestroyView()
    }

    /**
     * After unregister the launcher cannot start the sign-in screen. Setting the field to null
     * turns the sign-in click into a no-op.
     */
    override fun onDestroy() {
        engineAdapter = null
        userAgentAdapter = null
        loginLauncher?.unregister()
        loginLauncher = null
        super.onDestroy()
    }

    companion object {
        /** The constant the switch listener reads along with the fragment. */
        const val ZERO = 0
    }
}
