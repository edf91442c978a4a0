/*
 * Lists the incognito tabs held by the activity-scoped MainViewModel in a four-column grid and
 * shows an empty-state container instead when that list is empty. A click on a tab builds three
 * actions from that tab and hands them to the `open` extension on the fragment's context;
 * getViewModel and browserLauncher expose the fragment's state to those actions. The adapter and
 * the result launcher are created with the fragment, so they outlive any one view. The adapter is
 * attached in onViewCreated, detached in onDestroyView and released with the launcher in
 * onDestroy.
 */
package app.tabs.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base2.BindingFragment
import com.tv.browser.open.R
import com.tv.browser.open.common.model.WebTabState
import com.tv.browser.open.databinding.FragmentIncognitoTabsBinding
import com.tv.browser.open.recyclerview.TvGridLayoutManager
import com.tv.browser.open.search.SearchComponent
import dialogs.open
import com.google.firebase.firestore.core.CallbackDispatcher
import main.MainViewModel
import app.ui.list.WebTabAdapter

class IncognitoTabsFragment : BindingFragment<FragmentIncognitoTabsBinding>(),
    WebTabAdapter.WebTabClickListener {
    override val component: SearchComponent get() {
        return searchComponent
    }

    private val searchComponent by lazy {
        SearchComponent.getOrCreate(appProvider = appProvider())

    }

    override fun createBinding(view: View): FragmentIncognitoTabsBinding {
        return FragmentIncognitoTabsBinding.bind(view)
    }

    private val searchViewModel: AppSettingsViewModel by viewModels(
        factoryProducer = { viewModelFactory() })
    val tabsViewModel: MainViewModel by activityViewModels()

    /**
     * Nullable so onDestroy can release it; it is created once per fragment and reattached to each
     * new RecyclerView in onViewCreated.
     */
    private var adapter: WebTabAdapter? = WebTabAdapter(this)
    /**
     * Registered during construction, as result registration has to happen before the fragment is
     * created. The result goes to CallbackDispatcher.
     */
    private var launcher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The browser's result, handled by CallbackDispatcher's incognito-tabs kind.
            CallbackDispatcher(this, 17).onActivityResult(it)
        }

    override fun onViewReady() {
        observe(tabsViewModel.incognitoTabs) { tabs ->
            val sortedTabs = tabs.toMutableList()
            // The empty container and the grid are set as opposites, so only one of them is
            // visible for any emission.
            binding.containerIncognitoEmpty.visibility = if (sortedTabs.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (sortedTabs.isEmpty()) View.GONE else View.VISIBLE
            // Submits its own copy, so the list the adapter keeps is not shared with sortedTabs.
            adapter?.submitList(sortedTabs.toMutableList())
        }
    }


    override fun onWebTabClick(tabState: WebTabState) {
        // requireContext throws once the fragment is detached, so late clicks are dropped here.
        if (!isAdded) return

        requireContext().open(
            OpenUrlInTabAction(this, tabState),
            HideTabAction(this, tabState),
            IgnoreBooleanAction.INSTANCE
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_incognito_tabs, container, false)
    }

    override fun onDestroy() {
        adapter = null
        launcher?.unregister()
        launcher = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it keeps the destroyed RecyclerView from
        // staying registered on the adapter.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.run {
            // Four columns per row.
            layoutManager = TvGridLayoutManager(requireContext(), 4)
            adapter = this@IncognitoTabsFragment.adapter
        }

    }

    /** The main screen's view model and the browser launcher, as OpenUrlInTabAction reads them. */
    fun getViewModel(): MainViewModel = tabsViewModel

    /**
     * Returns null after onDestroy, so callers using a safe call skip the launch then.
     */
    val browserLauncher: ActivityResultLauncher<Intent>? get() = launcher
}
