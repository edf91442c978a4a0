/*
 * Shows a profile page that lists controlled sites and has four setting switches. The site list
 * comes from the fragment-scoped SecurityViewModel and is pushed into a RecyclerView adapter, and
 * clicking a site deletes it through that same view model. The switches show the settings of the
 * activity-scoped ProfileViewModel, and their changes go to SiteSwitchListener instances that get
 * the fragment and an index. The hasLoadedSites flag follows the lifetime of each view, so only a
 * list that becomes empty after a view's first load moves focus to the add button.
 */
package parentcontrol

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.base2.BindingFragment
import app.base2.appComponent
import app.base2.binding
import app.base2.launchTask
import app.binding.ProfileSecurityBinding
import di.ComponentOwner
import app.coroutine.setOnClickListenerSafe
import app.profile.ProfileComponent
import app.profile.ProfileViewModel
import analytics.ProfileSection
import com.tv.browser.open.R
import com.tv.browser.open.common.model.ControlledSite
import com.tv.browser.open.profile.security.AddSiteParentControlActivity

class SecurityFragment : BindingFragment<ProfileSecurityBinding>(), ControlledSiteAdapter.OnSiteClickListener {

    /**
     * Built once, on first access, from the app component; the component property returns it.
     */
    private val profileComponent by lazy {
        ProfileComponent.ComponentHolder.build(appComponent())
    }

    /**
     * Scoped to this fragment and created through viewModelFactory.
     */
    private val profileViewModelOwner = viewModels<SecurityViewModel> { viewModelFactory }

    /**
     * Scoped to the activity, so other fragments of the same activity get the same
     * ProfileViewModel and its settings.
     */
    private val profileSharedOwner = activityViewModels<ProfileViewModel>()

    private val featureType = ProfileSection.ProfileSecurity

    /**
     * Outlives each view and is cleared only in onDestroy, so callers reach it through adapter?.
     */
    private var adapter: ControlledSiteAdapter? = ControlledSiteAdapter(this)

    private var hasLoadedSites = false

    override fun onSiteClick(data: ControlledSite) {
        val viewModel = sitesViewModel()

        // Deletion is a suspend call, so it is started with the view model's launchTask instead of
        // running on the click itself.
        viewModel.launchTask {
            viewModel.deleteControlledSite(data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding<ProfileSecurityBinding>()) {
            btnAddParentSite.setOnClickListenerSafe {
                startActivity(
                    Intent(
                        requireContext(),
                        AddSiteParentControlActivity::class.java,
                    ),
                )
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@SecurityFragment.adapter
            }

            // Indices 0 to 3 go, in order, to ad blocking, tracking, popups and saving tabs;
            // SiteSwitchListener tells the switches apart by these numbers.
            switchAdBlock.setOnCheckedChangeListener(SiteSwitchListener(this@SecurityFragment, 0))
            switchTracking.setOnCheckedChangeListener(SiteSwitchListener(this@SecurityFragment, 1))
            switchPopup.setOnCheckedChangeListener(SiteSwitchListener(this@SecurityFragment, 2))
            switchSaveTabs.setOnCheckedChangeListener(SiteSwitchListener(this@SecurityFragment, 3))
        }
    }

    override fun onDestroy() {
        // After this, a late list emission only reaches adapter?.submitList, so nothing is
        // submitted.
        adapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding<ProfileSecurityBinding>().apply {
            // Detaches the adapter, which outlives the view, so the old RecyclerView is not kept
            // alive through it.
            recyclerView.adapter = null
        }
        // A new view's first list is a first load again (the pager rebuilds this page's view while
        // the rail has the focus).
        hasLoadedSites = false
        super.onDestroyView()
    }

    override fun onViewReady() {
        observe(sitesViewModel().sites) { state ->
            adapter?.submitList(state)

            // Move focus to the add button once the list becomes empty after the first load
            if (state.isEmpty() && hasLoadedSites) {
                binding<ProfileSecurityBinding>().apply {
                    btnAddParentSite.requestFocus()
                }
            }

            // Set after the check, so a view's first emission never takes focus. For example, a
            // page that opens with no sites leaves focus alone, but deleting the last site later
            // moves focus to the add button.
            hasLoadedSites = true
        }

        observe(profileSharedOwner.value.settingsLiveData) { settings ->
            binding<ProfileSecurityBinding>().apply {
                // Calling setChecked with a new value fires that switch's OnCheckedChangeListener,
                // so these updates also reach the SiteSwitchListener instances.
                switchAdBlock.setChecked(settings.blockAds)
                switchTracking.setChecked(settings.blockTracking)
                switchPopup.setChecked(settings.blockPopups)
                switchSaveTabs.setChecked(settings.saveOpenedTasOnExit)
            }
        }
    }

    /**
     * Backs screenComponent.
     */
    fun featureSection(): ProfileSection {
        return featureType
    }

    /**
     * Backs component, giving the lazily built profile component.
     */
    fun componentOwner(): ComponentOwner {
        return profileComponent
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile_security, container, false)
    }

    override fun createBinding(view: View): ProfileSecurityBinding {
        return ProfileSecurityBinding.bind(view)
    }

    override val screenComponent: ProfileSection
        get() = featureSection()

    override val component: ComponentOwner
        get() = componentOwner()

    /** The page's view model, for the switch listeners. */
    fun getViewModel(): ControlledSitesViewModel = sitesViewModel()

    companion object {
        /** The code the switch listeners read along with the fragment. */
        const val REQUEST_CODE = 0
    }

    /**
     * Gives the same instance that getViewModel returns as a ControlledSitesViewModel.
     */
    private fun sitesViewModel(): SecurityViewModel {
        return profileViewModelOwner.value
    }
}
