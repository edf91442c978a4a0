/*
 * Shows a six-column grid of popular items and opens the chosen one in the browser. loadData asks
 * PopularViewModel for the list only when it holds none, and popularLiveData then feeds the
 * adapter. The focused position goes out through onItemFocused into countLiveData and comes back
 * as the adapter's selectedPosition, so a rebound row can take focus again. A click is tracked,
 * opened as a tab through TabManager, and then BrowserActivity is launched for a result. The
 * adapter lives from onViewCreated to onDestroy, while the layout manager is cleared in
 * onDestroyView.
 */
package app.home2

import analytics.ProfileSection
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.base2.BindingFragment
import di.ComponentOwner
import app.binding.FragmentPopularBinding
import app.di2.ComponentRegistry
import app.main.SectionHost
import app.main2.MainViewModel
import app.main2.TabManager
import com.tv.browser.open.R
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.PopularItem
import com.tv.browser.open.recyclerview.TvGridLayoutManager
import popularlist.PopularAdapter
import useragent.UserAgents

class PopularFragment : BindingFragment<ViewBinding>(), PopularAdapter.Listener, SectionHost {
    
    private var adapter: PopularAdapter? = null
    private var layoutManager: TvGridLayoutManager? = null
    private val popularViewModel: PopularViewModel by viewModels { viewModelFactory }
    /**
     * Built lazily on first access to component, and it reuses the single
     * PopularComponent.instance, creating a PopularComponentImpl only when none exists yet.
     */
    private val popularComponent by lazy {
        val provider = appProvider
        if (PopularComponent.instance == null) {
            PopularComponent.instance = PopularComponentImpl(provider)
        }
        PopularComponent.instance as PopularComponent
    }
    val settingsViewModel: MainViewModel by activityViewModels()

    override val section: ProfileSection?
        get() = ProfileSection.PopularSection
    /**
     * Registered when the fragment is constructed, since AndroidX requires result launchers to be
     * registered before the fragment is created; onItemClicked launches it and onDestroy releases
     * it.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultHandler(this)
    )

    override fun createBinding(view: View): ViewBinding {
        return FragmentPopularBinding.bind(view)
    }

    override fun onViewReady() {
        // Each focus change fed back through countLiveData becomes the adapter's selectedPosition,
        // which makes that row request focus when it is next bound.
        popularViewModel.popularLiveData.observe { adapter?.submitList(it) }
        popularViewModel.countLiveData.observe { adapter?.selectedPosition = it }
        // Acts only while this fragment is visible and the shared tab count is exactly 2.
        settingsViewModel.tabCount.observe {
            if (isVisible && it == 2) {
                (binding as FragmentPopularBinding).recyclerView.A0()
            }
        }
    }

    override val component: ComponentOwner get() {
        return popularComponent
    }

    override fun onItemClicked(item: PopularItem) {
        ComponentRegistry.Holder.instance.tracker().track(ProfileSection.PopularItem, item.link)
        // The user agent is the one whose title matches the value saved in settings; if settings
        // are not loaded yet or no title matches, the fixed desktop Chrome string is used.
        TabManager.openTab(item.link, item.title, isIncognito = false) { openUrlData, webTabState ->
            val userAgent = UserAgents.list.firstOrNull { it.title == settingsViewModel.settings.value?.userAgent }?.value
                ?: "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
            activityResultLauncher?.launch(
                BrowserActivity.createIntent(
                    context = requireContext(),
                    url = openUrlData.url,
                    tabId = webTabState.id,
                    isIncognito = webTabState.isIncognito,
                    userAgent = userAgent,
                    searchProviderId = webTabState.type
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = PopularAdapter(requireContext(), this)
        super.onViewCreated(view, savedInstanceState)
        layoutManager = TvGridLayoutManager(requireContext(), CONST_ITEMS_PER_ROW).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Header rows take the full width of the grid
                override fun getSpanSize(position: Int): Int {
                    // With CONST_ITEMS_PER_ROW at 6, a header (view type 0) fills a whole row and
                    // each item takes one span, so six items sit in a row; while the adapter is
                    // null every position gets the full width.
                    return if (adapter == null || adapter?.getItemViewType(position) == 0) {
                        CONST_ITEMS_PER_ROW
                    } else {
                        1
                    }
                }
            }
        }
        val recyclerView = (binding as FragmentPopularBinding).recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.setFocusChangeListener(ResultHandler(this))
    }

    override fun onItemFocused(position: Int) {
        // Hands the focused row index to countLiveData, which onViewReady observes.
        popularViewModel.countLiveData.k(position)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(R.layout.fragment_popular, viewGroup, false)
    }

    override fun loadData() {
        popularViewModel.apply {
            // Fetches only when no list is held yet, so returning to the page reuses the list kept
            // in the view model; a null or empty list triggers a new fetch.
            if (popularLiveData.value.isNullOrEmpty()) {
                launchTask(jobToExecute = { popularRepository.getPopularList() }, observer = PopularListObserver(this@apply))
            }
        }
    }

    override fun onDestroy() {
        // The adapter outlives the view, so it is dropped only here, together with the result
        // launcher.
        adapter = null
        activityResultLauncher?.b()
        activityResultLauncher = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        (binding as FragmentPopularBinding).recyclerView.adapter = null
        layoutManager = null
        super.onDestroyView()
    }

    /** observe(liveData) { } in the form this page writes it. */
    @JvmName("observeLiveData")
    private fun <T> LiveData<T>.observe(block: (T) -> Unit) = observe(this, block)

    companion object {
        const val CONST_ZERO = 0
        private const val CONST_ITEMS_PER_ROW = 6
    }
}
