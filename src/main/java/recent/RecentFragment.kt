/*
 * Shows recent items in four RecyclerViews, each with its own RecentAdapter and its own click
 * behaviour. History clicks open an action dialog, game clicks start SingleWewViewActivity, and
 * movie and anime clicks open tabs through TabManager. In onViewReady, observers of the view
 * model's todayItems, weekItems and olderItems feed the history, movies and anime adapters, and
 * combinedItems toggles the empty-state container. Adapters are built in onViewCreated, detached
 * from their views in onDestroyView, and dropped along with the result launcher in onDestroy. The
 * companion's launchBrowser reaches into a fragment's private settings view model and launcher to
 * start the browser.
 */
package recent

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import recent2.RecentAdapter
import app.base2.BindingFragment
import databinding.FragmentRecentBinding
import di.ComponentOwner
import dialogs.showActionDialog
import extensions.setOnClickListenerSafe
import main.MainViewModel
import app.main2.TabManager
import app.model.OpenUrlData
import navigation.SectionHost
import com.tv.browser.open.R
import com.google.firebase.firestore.core.CallbackDispatcher
import com.tv.browser.open.SingleWewViewActivity
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.RecentItem
import com.tv.browser.open.common.model.RecentType
import com.tv.browser.open.common.model.WebTabState
import com.tv.browser.open.recyclerview.TvGridLayoutManager
import sections.ProfileSection
import useragent.UserAgentCatalog

class RecentFragment : BindingFragment<FragmentRecentBinding>(), SectionHost {

    // Shared component instance, created on first use
    private val recentComponent by lazy {
        val appProvider = appProvider()
        // RecentComponent.instance is static, so every later RecentFragment reuses the first
        // component built; appProvider() still runs each time this lazy initialises.
        if (RecentComponent.instance == null) {
            RecentComponent.instance = RecentComponentImpl(appProvider)
        }
        RecentComponent.instance as RecentComponent
    }

    override val component: ComponentOwner get() = recentComponent

    /**
     * Fragment-scoped and built by viewModelFactory(), so it lives only as long as this fragment,
     * not the activity.
     */
    val recentViewModel: RecentViewModel by viewModels { viewModelFactory() }

    override val section = ProfileSection.RecentSection

    /**
     * Activity-scoped, so it is shared with the host activity; launchBrowser reads the chosen user
     * agent from its settings.
     */
    private val settingsViewModel: MainViewModel by activityViewModels()

    /** The same view model, as CallbackDispatcher reads it to show a section the browser returns. */
    val sharedViewModel: Lazy<MainViewModel> = lazy { settingsViewModel }

    private var historyAdapter: RecentAdapter? = null
    private var gamesAdapter: RecentAdapter? = null
    private var moviesAdapter: RecentAdapter? = null
    private var animeAdapter: RecentAdapter? = null

    private val recentType = RecentType.History

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started; the browser's result (a section to show, or a tab closed)
     * goes to CallbackDispatcher.
     */
    private var browserLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { CallbackDispatcher(this, 14).onActivityResult(it) }

    override fun createBinding(view: View) = FragmentRecentBinding.bind(view)

    override fun onSectionReselected() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_recent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        historyAdapter = RecentAdapter(requireContext(), object : RecentAdapter.ItemClickListener {
            override fun onItemClick(item: RecentItem) {
                item.type
                // Each click builds fresh positive and negative actions bound to the clicked item
                // and this fragment; the cancel action carries no state.
                showActionDialog(
                    requireContext(),
                    RecentItemPositiveAction(item, this@RecentFragment),
                    RecentItemNegativeAction(this@RecentFragment, item),
                    RecentItemCancelAction
                )
            }
        })
        gamesAdapter = RecentAdapter(requireContext(), object : RecentAdapter.ItemClickListener {
            override fun onItemClick(item: RecentItem) {
                item.type
                // Game items bypass TabManager and the browser launcher, passing the URL to a
                // separate activity under the "url" extra.
                val intent = Intent(context, SingleWewViewActivity::class.java)
                intent.putExtra("url", item.url)
                startActivity(intent)
            }
        })
        moviesAdapter = RecentAdapter(requireContext(), object : RecentAdapter.ItemClickListener {
            override fun onItemClick(item: RecentItem) {
                item.type
                // Movie items open as non-incognito tabs tagged MovieTv, with a
                // WebTabOpenUrlHandler bound to this fragment as the callback.
                TabManager.openTab(
                    url = item.url,
                    title = item.title,
                    historyType = HistoryType.MovieTv,
                    incognito = false,
                    callback = WebTabOpenUrlHandler(this@RecentFragment)
                )
            }
        })
        animeAdapter = RecentAdapter(requireContext(), object : RecentAdapter.ItemClickListener {
            override fun onItemClick(item: RecentItem) {
                item.type
                // Same as movies, but tagged Anime and using a WebTabOpenUrlForwarder as the
                // callback.
                TabManager.openTab(
                    url = item.url,
                    title = item.title,
                    historyType = HistoryType.Anime,
                    incognito = false,
                    callback = WebTabOpenUrlForwarder(this@RecentFragment)
                )
            }
        })
        // The adapters are built before this call, and binding is first read after it.
        super.onViewCreated(view, savedInstanceState)
        // Clearing everything runs as a task on the view model rather than through a single-item
        // delete.
        binding.btnDeleteAll.setOnClickListenerSafe {
            recentViewModel.launchTask(DeleteAllRecentCoroutine(recentViewModel))
        }
        binding.recyclerViewHistory.apply {
            // History is a four-column grid, while the other three lists are single horizontal,
            // non-reversed rows.
            layoutManager = TvGridLayoutManager(requireContext(), 4)
            adapter = historyAdapter
        }
        binding.recyclerViewGames.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = gamesAdapter
        }
        binding.recyclerViewMovies.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = moviesAdapter
        }
        binding.recyclerViewAnime.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = animeAdapter
        }
    }

    override fun onViewReady() {
        // Header and list are hidden together, so an empty list such as size 0 sets both to GONE
        // and the section takes no space.
        observe(recentViewModel.todayItems) { items ->
            historyAdapter?.submitList(items)
            binding.headerHistory.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            binding.recyclerViewHistory.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        }

        // Week items go to the movies adapter, so clicking them opens MovieTv tabs.
        observe(recentViewModel.weekItems) { items ->
            moviesAdapter?.submitList(items)
            binding.headerMovies.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            binding.recyclerViewMovies.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        }

        // Older items go to the anime adapter, so clicking them opens Anime tabs.
        observe(recentViewModel.olderItems) { items ->
            animeAdapter?.submitList(items)
            binding.headerAnime.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            binding.recyclerViewAnime.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        }

        // The emitted value is cast to Boolean, so any other type would throw ClassCastException
        // here; true shows the empty container.
        observe(recentViewModel.combinedItems) { isEmpty ->
            if (isEmpty as Boolean) {
                binding.containerEmpty.visibility = View.VISIBLE
            } else {
                binding.containerEmpty.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        // Detaching happens before super.onDestroyView while binding is still readable; the
        // adapter fields stay set until onDestroy.
        binding.recyclerViewHistory.adapter = null
        binding.recyclerViewGames.adapter = null
        binding.recyclerViewMovies.adapter = null
        binding.recyclerViewAnime.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        historyAdapter = null
        gamesAdapter = null
        moviesAdapter = null
        animeAdapter = null
        // After this, launchBrowser's safe call on the null launcher does nothing, so no browser
        // starts for a destroyed fragment.
        browserLauncher?.unregister()
        browserLauncher = null
        super.onDestroy()
    }

    companion object {
        const val ZERO_INDEX = 0

        // Opens the browser using the user agent selected in settings, or a desktop Chrome one
        @JvmStatic
        fun launchBrowser(fragment: RecentFragment, item: OpenUrlData, state: WebTabState) {
            // The settings value or its userAgent may be null, or may name no catalog title; in
            // either case find yields null and the literal fallback is used.
            val ua = UserAgentCatalog.userAgents.find { it.title == fragment.settingsViewModel.settings.value?.userAgent }?.value
                ?: "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
            // The tab id, incognito flag and history type come from the tab state, and only the
            // URL comes from the item; the browser's result returns through this fragment's
            // CallbackDispatcher.
            fragment.browserLauncher?.launch(
                BrowserActivity.createIntent(
                    context = fragment.requireContext(),
                    url = item.url,
                    tabId = state.id,
                    incognito = state.isIncognito,
                    historyType = state.type,
                    userAgent = ua
                )
            )
        }
    }
}
