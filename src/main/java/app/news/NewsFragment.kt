/*
 * Shows seven horizontal rows of news items, each a RecyclerView with its own NewsAdapter, and
 * opens a clicked item in a new tab. loadNews fills the top row through the fragment-scoped
 * NewsViewModel's launchTask, and once that load completes it hands on to LoadWorldNewsAction.
 * onViewReady observes seven view model lists and the activity view model's tab count. Adapters
 * are built in onViewCreated, detached from their views in onDestroyView and dropped in onDestroy,
 * and the result launcher lives from construction to onDestroy. selectedIndex is shared between
 * each row's retry callback and the tab-count observer that restores focus.
 */
package app.news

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
import app.analytics.ProfileSection
import app.base2.BindingFragment
import app.binding.FragmentNewsBinding
import app.di2.ComponentRegistry
import app.inject.ComponentOwner
import app.main.SectionOwner
import app.main2.MainViewModel
import app.main2.TabManager
import com.google.firebase.firestore.core.CallbackDispatcher
import com.tv.browser.open.R
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.NewsItem

internal class NewsFragment : BindingFragment<FragmentNewsBinding>(), SectionOwner {
    /**
     * Scoped to this fragment and built by viewModelFactory; it holds the seven row lists and runs
     * the loads.
     */
    private val newsViewModel: NewsViewModel by viewModels { viewModelFactory }
    /**
     * Built on first read, which happens through the component getter; the same instance is
     * returned after that.
     */
    private val newsComponent: NewsComponent by lazy {
        NewsComponent.getInstance(appProvider)
    }

    /**
     * Scoped to the hosting activity rather than this fragment; only its tabCount is observed
     * here, and the getters below hand it out.
     */
    private val sharedViewModel: MainViewModel by activityViewModels()
    override val section = ProfileSection.NewsSection
    /**
     * Row whose focus is restored: 0 for World through 6 for Health. It is set only by a row's
     * onRetry and stays -1 until the first retry, which the focus restore treats like 0.
     */
    private var selectedIndex: Int = -1

    /**
     * Each row adapter is created in onViewCreated and set to null in onDestroy; observers call it
     * through ?., so a null adapter just skips the update.
     */
    private var worldNewsAdapter: NewsAdapter? = null
    private var businessNewsAdapter: NewsAdapter? = null
    private var entertainmentNewsAdapter: NewsAdapter? = null
    private var technologyNewsAdapter: NewsAdapter? = null
    private var sportNewsAdapter: NewsAdapter? = null
    private var scienceNewsAdapter: NewsAdapter? = null
    private var healthNewsAdapter: NewsAdapter? = null
    /**
     * Registered in the initializer because registerForActivityResult must run before the fragment
     * reaches CREATED. It is unregistered and set to null in onDestroy, so browserLauncher yields
     * null after that.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            {
                // The browser's result (a section to show, or a tab closed).
                CallbackDispatcher(this, 7).onActivityResult(it)
            },
        )

    /**
     * Records a NewsItem event first, then opens the item's link and title as a News-type tab in
     * the foreground (background = false), launched through OpenUrlLauncher with this fragment.
     * Every row's click lands here.
     */
    private fun openNewsItem(item: NewsItem) {
        ComponentRegistry.Holder.instance.tracker().track(ProfileSection.NewsItem)
        TabManager.openTab(item.link, item.title,  type = HistoryType.News, background = false, launcher = OpenUrlLauncher(this@NewsFragment))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    /**
     * Runs after onDestroyView and clears the adapters and the result launcher, which outlive the
     * view.
     */
    override fun onDestroy() {
        worldNewsAdapter = null
        businessNewsAdapter = null
        entertainmentNewsAdapter = null
        technologyNewsAdapter = null
        sportNewsAdapter = null
        scienceNewsAdapter = null
        healthNewsAdapter = null
        activityResultLauncher?.unregister()
        activityResultLauncher = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The seven row listeners differ only in the index that onRetry stores: World 0
        // (DEFAULT_INDEX), Business 1, up to Health 6.
        worldNewsAdapter = NewsAdapter(requireContext(), object : NewsAdapter.OnNewsClickListener {
            override fun onRetry() {
                selectedIndex = DEFAULT_INDEX
            }

            override fun onItemClick(item: NewsItem) {
                openNewsItem(item)
            }
        })
        businessNewsAdapter = NewsAdapter(requireContext(), object : NewsAdapter.OnNewsClickListener {
            override fun onRetry() {
                selectedIndex = 1
            }

            override fun onItemClick(item: NewsItem) {
                openNewsItem(item)
            }
        })
        entertainmentNewsAdapter = NewsAdapter(requireContext(), object : NewsAdapter.OnNewsClickListener {
            override fun onRetry() {
                selectedIndex = 2
            }

            override fun onItemClick(item: NewsItem) {
                openNewsItem(item)
            }
        })

        technologyNewsAdapter = NewsAdapter(requireContext(), object : NewsAdapter.OnNewsClickListener {
            override fun onRetry() {
                selectedIndex = 3
            }

            override fun onItemClick(item: NewsItem) {
                openNewsItem(item)
            }
        })

        sportNewsAdapter = NewsAdapter(requireContext(), object : NewsAdapter.OnNewsClickListener {
            override fun onRetry() {
                selectedIndex = 4
            }

            override fun onItemClick(item: NewsItem) {
                openNewsItem(item)
            }
        })

        scienceNewsAdapter = NewsAdapter(requireContext(), object : NewsAdapter.OnNewsClickListener {
            override fun onRetry() {
                selectedIndex = 5
            }

            override fun onItemClick(item: NewsItem) {
                openNewsItem(item)
            }
        })

        healthNewsAdapter = NewsAdapter(requireContext(), object : NewsAdapter.OnNewsClickListener {
            override fun onRetry() {
                selectedIndex = 6
            }

            override fun onItemClick(item: NewsItem) {
                openNewsItem(item)
            }
        })
        super.onViewCreated(view, savedInstanceState)

        // Each row gets its own horizontal LinearLayoutManager, since a layout manager can be
        // attached to only one RecyclerView at a time.
        binding.recyclerViewWorldNews.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewWorldNews.adapter = worldNewsAdapter
        binding.recyclerViewBusinessNews.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewBusinessNews.adapter = businessNewsAdapter
        binding.recyclerViewEntertainmentNews.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewEntertainmentNews.adapter = entertainmentNewsAdapter
        binding.recyclerViewTechnologyNews.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewTechnologyNews.adapter = technologyNewsAdapter
        binding.recyclerViewSportNews.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewSportNews.adapter = sportNewsAdapter
        binding.recyclerViewScienceNews.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewScienceNews.adapter = scienceNewsAdapter
        binding.recyclerViewHealthNews.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewHealthNews.adapter = healthNewsAdapter
    }

    /**
     * Detaches the adapters from the RecyclerViews being torn down. The adapters themselves stay
     * until onDestroy, and onViewCreated replaces them when a new view is made.
     */
    override fun onDestroyView() {
        binding.recyclerViewWorldNews.adapter = null
        binding.recyclerViewBusinessNews.adapter = null
        binding.recyclerViewEntertainmentNews.adapter = null
        binding.recyclerViewTechnologyNews.adapter = null
        binding.recyclerViewSportNews.adapter = null
        binding.recyclerViewScienceNews.adapter = null
        binding.recyclerViewHealthNews.adapter = null
        super.onDestroyView()
    }

    /**
     * Wraps the view returned by onCreateView in its generated binding.
     */
    override fun createBinding(view: View): FragmentNewsBinding {
        return FragmentNewsBinding.bind(view)
    }

    /**
     * Reading this is what first creates newsComponent.
     */
    override val component: ComponentOwner
        get() = newsComponent

    /**
     * Only the World row's list is checked. If topNews is null or empty the whole chain starts;
     * otherwise nothing loads, even if a later row is empty. On failure topNews is set to an empty
     * list, which hides the World row and lets the next call try again.
     */
    override fun loadNews() {
        if (newsViewModel.topNews.value.isNullOrEmpty()) {
            newsViewModel.launchTask(
                { newsViewModel.loadWorldNews() },
                onSuccess = { result -> newsViewModel.updateTopNews(result) },
                onError = { newsViewModel.updateTopNews(emptyList()) },
                // The other six rows load after this one, each when the one before is done.
                onComplete = LoadWorldNewsAction(newsViewModel),
            )
        }
    }

    override fun onViewReady() {
        // Each observer feeds one adapter and shows the row's header and list only when the list
        // has items. A null or empty list hides both, for example after a failed World load sets
        // emptyList.
        observe(newsViewModel.topNews) { newsItemList ->
            worldNewsAdapter?.submitList(newsItemList)
            binding.headerWorldNews.isVisible = !newsItemList.isNullOrEmpty()
            binding.recyclerViewWorldNews.isVisible = !newsItemList.isNullOrEmpty()
        }
        // Rows are fed by position in this sequence, not by matching names: localNews fills
        // Business, worldNews Entertainment, sportsNews Technology, techNews Sport, financeNews
        // Science, and entertainmentNews Health.
        observe(newsViewModel.localNews) { newsItemList ->
            businessNewsAdapter?.submitList(newsItemList)
            binding.headerBusinessNews.isVisible = !newsItemList.isNullOrEmpty()
            binding.recyclerViewBusinessNews.isVisible = !newsItemList.isNullOrEmpty()
        }
        observe(newsViewModel.worldNews) { newsItemList ->
            entertainmentNewsAdapter?.submitList(newsItemList)
            binding.headerEntertainmentNews.isVisible = !newsItemList.isNullOrEmpty()
            binding.recyclerViewEntertainmentNews.isVisible = !newsItemList.isNullOrEmpty()
        }
        observe(newsViewModel.sportsNews) { newsItemList ->
            technologyNewsAdapter?.submitList(newsItemList)
            binding.headerTechnologyNews.isVisible = !newsItemList.isNullOrEmpty()
            binding.recyclerViewTechnologyNews.isVisible = !newsItemList.isNullOrEmpty()
        }
        observe(newsViewModel.techNews) { newsItemList ->
            sportNewsAdapter?.submitList(newsItemList)
            binding.headerSportNews.isVisible = !newsItemList.isNullOrEmpty()
            binding.recyclerViewSportNews.isVisible = !newsItemList.isNullOrEmpty()
        }
        observe(newsViewModel.financeNews) { newsItemList ->
            scienceNewsAdapter?.submitList(newsItemList)
            binding.headerScienceNews.isVisible = !newsItemList.isNullOrEmpty()
            binding.recyclerViewScienceNews.isVisible = !newsItemList.isNullOrEmpty()
        }
        observe(newsViewModel.entertainmentNews) { newsItemList ->
            healthNewsAdapter?.submitList(newsItemList)
            binding.headerHealthNews.isVisible = !newsItemList.isNullOrEmpty()
            binding.recyclerViewHealthNews.isVisible = !newsItemList.isNullOrEmpty()
        }

        // Returns focus to the row the user last interacted with
        observe(sharedViewModel.tabCount) { count ->
            if (isVisible && count == 3) {
                // Example: after a retry in the Sport row, selectedIndex is 4, so when tabCount
                // becomes 3 while this fragment is visible, the Sport row regains focus. Both -1
                // and 0 go to World, and no value outside -1 to 6 is ever stored.
                when (selectedIndex) {
                    -1, DEFAULT_INDEX -> binding.recyclerViewWorldNews.restoreFocus()
                    1 -> binding.recyclerViewBusinessNews.restoreFocus()
                    2 -> binding.recyclerViewEntertainmentNews.restoreFocus()
                    3 -> binding.recyclerViewTechnologyNews.restoreFocus()
                    4 -> binding.recyclerViewSportNews.restoreFocus()
                    5 -> binding.recyclerViewScienceNews.restoreFocus()
                    6 -> binding.recyclerViewHealthNews.restoreFocus()

                }
            }
        }
    }

    /** The activity's view model, under the name the browser launch reads it by. */
    fun getSettingsViewModel(): MainViewModel = sharedViewModel

    /** The same, under the name that the browser-result handling reads it by. */
    @JvmName("sharedViewModelForResult")
    fun getSharedViewModel(): MainViewModel = sharedViewModel

    /** The browser launcher, under the name the browser launch reads it by. */
    val browserLauncher: ActivityResultLauncher<Intent>?
        get() = activityResultLauncher

    companion object {
        /**
         * The World row's index; the focus restore treats it the same as the initial -1.
         */
        private const val DEFAULT_INDEX = 0
    }
}
