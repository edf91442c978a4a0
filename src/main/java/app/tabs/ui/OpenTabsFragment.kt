/*
 * Shows the regular tabs from the activity-scoped MainViewModel in a four-column grid, or a
 * recommendations area when there are none, filled with one clickable view per search trend spread
 * over two rows. Clicking a trend records a tracker event and asks TabManager to open its URL as a
 * non-incognito tab; TabManager's callback starts BrowserActivity through this fragment's result
 * launcher with the user agent from the settings. Tab clicks pass actions built from the tab to
 * the `open` dialog extension, and the companion's static openTabInBrowser lets Java callers reach
 * the same launch path. The adapter and launcher are created with the fragment, attached in
 * onViewCreated, detached in onDestroyView and released in onDestroy.
 */
package app.tabs.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base2.BindingFragment
import com.bumptech.glide.Glide
import com.tv.browser.open.R
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.SearchTrend
import com.tv.browser.open.common.model.WebTabState
import com.tv.browser.open.databinding.FragmentOpenTabsBinding
import com.tv.browser.open.recyclerview.TvGridLayoutManager
import com.tv.browser.open.search.SearchComponent
import di.AppComponent
import dialogs.open
import extensions.setOnClickListenerSafe
import logging.AppLogger
import main.MainViewModel
import app.main2.TabManager
import com.google.firebase.firestore.core.CallbackDispatcher
import app.model.OpenUrlData
import app.ui.list.WebTabAdapter
import app.di2.ComponentRegistry
import tracking.ProfileSection
import useragent.UserAgents

class OpenTabsFragment : BindingFragment<FragmentOpenTabsBinding>(),
    WebTabAdapter.WebTabClickListener {

    override fun createBinding(view: View): FragmentOpenTabsBinding {
        return FragmentOpenTabsBinding.bind(view)
    }

    override val component: SearchComponent get() {
        return searchComponent
    }

    private val searchComponent by lazy {
        SearchComponent.getOrCreate(appProvider = appProvider())

    }

    private val recommendationsViewModel: AppStateViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory() })
    val tabsViewModel: MainViewModel by activityViewModels()

    /**
     * Nullable so onDestroy can release it; one instance per fragment is reattached to each new
     * view.
     */
    var adapter: WebTabAdapter? = WebTabAdapter(this)
    private var launcher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The browser's result, handled by CallbackDispatcher's open-tabs kind (any kind it doesn't list).
            CallbackDispatcher(this, 18).onActivityResult(it)
        }

    override fun onViewReady() {
        observe(tabsViewModel.searchTrends) { trends ->
            if (trends.isNotEmpty()) {
                try {
                    // Splits the trends across the two recommendation rows
                    for (trend in trends.subList(0, trends.size / 2 + 1)) {
                        binding.recommendation1.addView(createTrendView(trend))
                    }
                    // With one or two trends the first row already holds all of them, so the
                    // second row is filled only from three trends on.
                    if (trends.size > 2) {
                        for (trend in trends.subList(trends.size / 2 + 1, trends.size)) {
                            binding.recommendation2.addView(createTrendView(trend))
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    // An out-of-range sublist is logged here instead of being thrown out of the
                    // observer.
                    AppLogger.error(e, "IndexOutOfBoundsException when receiving search trends")
                }
            }
        }
        observe(tabsViewModel.regularTabs) { tabs ->
            binding.containerRecommendations.visibility = if (tabs.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (tabs.isEmpty()) View.GONE else View.VISIBLE
            if (tabs.isEmpty()) {
                // Clearing with null and then forcing a full refresh leaves no old tab cells
                // behind while the grid is hidden.
                adapter?.submitList(null)
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.submitList(tabs.toMutableList())
            }

        }
    }

    fun createTrendView(trend: SearchTrend): View {
        // With a null parent, the layout_ attributes on the item's root are ignored, so addView
        // gives it the row's default layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_trend, null)
        val title = view.findViewById<TextView>(R.id.title)
        title.text = trend.title
        val icon = view.findViewById<ImageView>(R.id.icon)
        // Glide.with(this) ties the icon request to the fragment's lifecycle, so the load stops
        // when the fragment is destroyed.
        Glide.with(this)
            .asBitmap()
            .load(trend.iconUrl)
            .into(icon)
        view.setOnClickListenerSafe {
            ComponentRegistry.Holder.instance.tracker().track(ProfileSection.SearchRecommendation)
            // The URL always opens as a regular tab; the callback receives the resolved URL data
            // and the new tab's state.
            TabManager.openTab(trend.url,
                isIncognito = false,
                onOpen = { openUrlData, webTabState ->
                    openTabInBrowser(openUrlData, webTabState)
                })
        }
        // Mirrors focus into the title's selected state, which TextView uses to run marquee
        // scrolling when the layout enables it.
        view.setOnFocusChangeListener { _, hasFocus ->
            title.isSelected = hasFocus
        }
        return view
    }

    override fun onWebTabClick(tabState: WebTabState) {
        // requireContext would throw once the fragment is detached, so clicks arriving after that
        // are ignored.
        if (!isAdded) return

        requireContext().open(
            OpenUrlAction(this, tabState),
            CloseTabAction(this, tabState),
            IgnoreFlagAction.INSTANCE
        )

    }
    private fun openTabInBrowser(
        openUrlData: OpenUrlData,
        webTab: WebTabState
    ) {
        // Falls back to a desktop Chrome user agent when the saved one is unknown
        val userAgent =
            UserAgents.options.firstOrNull { it.title == tabsViewModel.settings.value?.userAgent }
                ?.value
                ?: "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
        // After onDestroy the launcher is null, so no browser is started; the result is handled by
        // the launcher's callback above.
        launcher?.launch(
            BrowserActivity.createIntent(
                requireContext(),
                openUrlData.url,
                webTab.id,
                webTab.isIncognito,
                webTab.type,
                userAgent
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_open_tabs, container, false)
    }

    override fun onDestroy() {
        adapter = null
        launcher?.unregister()
        launcher = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here keeps the old RecyclerView from
        // staying registered on it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.run {
            // Four columns per row, the same grid as the incognito list.
            layoutManager = TvGridLayoutManager(requireContext(), 4)
            adapter = this@OpenTabsFragment.adapter
        }
    }

    companion object {
        /** openTabInBrowser for the Java actions that open a tab of this page. */
        @JvmStatic
        fun openTabInBrowser(owner: OpenTabsFragment, openUrlData: OpenUrlData, webTab: WebTabState) =
            owner.openTabInBrowser(openUrlData, webTab)
    }
}
