/*
 * Shows a home screen of five horizontal rows (news, movies and TV, anime, bookmarks, recent),
 * each filled from a HomeViewModel LiveData, and opens a clicked item in BrowserActivity.
 * onViewCreated builds one HomeAdapter per row, each with its own click listener, and attaches
 * them to the RecyclerViews. onViewReady observes each list, copies it into its adapter and hides
 * the row and its header when the list is empty. A click asks TabManager.openTab for a tab, and
 * the action callback launches BrowserActivity through browserLauncher with a user agent taken
 * from the activity's settings. onEmptyAction stores a row index in selectedTab, and the tabCount
 * observer reads it to scroll that row.
 */
package app.home3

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
import analytics.ProfileSection
import app.base2.BindingFragment
import binding.HomeBinding
import di.ComponentOwner
import app.main2.MainViewModel
import app.main2.TabManager
import com.google.firebase.firestore.core.CallbackDispatcher
import refresh.Refreshable
import tracking.logEvent
import tracking.logEventWithUrl
import com.tv.browser.open.R
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.AnimeItem
import com.tv.browser.open.common.model.Bookmark
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.MoviesTvItem
import com.tv.browser.open.common.model.NewsItem
import com.tv.browser.open.common.model.RecentItem
import useragent.UserAgentList

class HomeFragment : BindingFragment<HomeBinding>(), Refreshable {

    companion object {
        /**
         * Row indexes used by selectedTab and the tabCount observer are 0 news, 1 movies and TV, 2
         * anime, 3 bookmarks and 4 recent, so this value names the news row.
         */
        private const val DEFAULT_TAB = 0
    }

    /**
     * Scoped to this fragment and built through viewModelFactory(). It owns the five row lists and
     * the launchTask helper that the click handlers use.
     */
    private val homeViewModel: HomeViewModel by viewModels { viewModelFactory() }

    /**
     * Built on first access, which is the first read of the component getter below, so the app
     * provider is only asked for it once the fragment is in use.
     */
    private val homeComponent by lazy { HomeComponent.create(appProvider()) }

    /**
     * Scoped to the host activity, so refreshEvent, tabCount and settings are the same instances
     * other screens of that activity see.
     */
    private val browseViewModel: MainViewModel by activityViewModels()

    /**
     * Registered while the fragment is being constructed, which registerForActivityResult
     * requires. The browser's result (a section to show, or a tab closed) goes to CallbackDispatcher, as
     * for the other pages. The field is nullable so onDestroy can unregister and drop
     * it, after which launch calls are skipped.
     */
    private var browserLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { CallbackDispatcher(this, 5).onActivityResult(it) }

    /**
     * Each adapter is created in onViewCreated and released in onDestroy. The observers and
     * onDestroy reach it only through ?., so an emission while it is null is skipped.
     */
    private var newsAdapter: HomeAdapter? = null
    private var moviesTvAdapter: HomeAdapter? = null
    private var animeAdapter: HomeAdapter? = null
    private var bookmarkAdapter: HomeAdapter? = null
    private var recentAdapter: HomeAdapter? = null

    /**
     * Starts at -1, meaning no row has been chosen yet. It is set only by the onEmptyAction
     * callbacks and read only by the tabCount observer, which treats -1 like the news row.
     */
    private var selectedTab = -1

    override val section: ProfileSection = ProfileSection.HomeSection

    override fun createBinding(view: View) = HomeBinding.bind(view)

    override val component: ComponentOwner get() = homeComponent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewReady() {
        // Only the news row is reloaded on the activity's refresh event. The other four rows keep
        // whatever their LiveData last held.
        observe(browseViewModel.refreshEvent) {
            homeViewModel.loadNews()
        }

        observe(homeViewModel.newsLiveData) {
            // toMutableList gives the adapter its own copy, so changes the adapter makes do not
            // touch the list held by the LiveData. notifyDataSetChanged then redraws the whole
            // row.
            newsAdapter?.items = it.toMutableList()
            newsAdapter?.notifyDataSetChanged()
            // GONE rather than INVISIBLE, so an empty section takes no space and the rows below
            // move up.
            binding.headerNews.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.recyclerViewNews.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        observe(homeViewModel.moviesTvLiveData) {
            moviesTvAdapter?.items = it.toMutableList()
            moviesTvAdapter?.notifyDataSetChanged()
            binding.headerMoviesTv.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.recyclerViewMoviesTv.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        observe(homeViewModel.animeLiveData) {
            animeAdapter?.items = it.toMutableList()
            animeAdapter?.notifyDataSetChanged()
            binding.headerAnime.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.recyclerViewAnime.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        observe(homeViewModel.bookmarksLiveData) {
            bookmarkAdapter?.items = it.toMutableList()
            bookmarkAdapter?.notifyDataSetChanged()
            binding.headerBookmark.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.recyclerViewBookmark.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        observe(homeViewModel.recentLiveData) {
            recentAdapter?.items = it.toMutableList()
            recentAdapter?.notifyDataSetChanged()
            binding.headerRecent.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.recyclerViewRecent.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        // Acts only while the fragment is visible and the activity reports exactly one tab. For
        // example, if the anime row's onEmptyAction set selectedTab to 2 and tabCount then emits
        // 1, recyclerViewAnime scrolls to its start. Any other count, or an index outside -1 to 4,
        // does nothing.
        observe(browseViewModel.tabCount) {
            if (isVisible) {
                if (it == 1) {
                    when (selectedTab) {
                        -1, DEFAULT_TAB -> binding.recyclerViewNews.scrollToStart()
                        1 -> binding.recyclerViewMoviesTv.scrollToStart()
                        2 -> binding.recyclerViewAnime.scrollToStart()
                        3 -> binding.recyclerViewBookmark.scrollToStart()
                        4 -> binding.recyclerViewRecent.scrollToStart()
                    }
                }
            }
        }
    }

    /**
     * Runs before super.onDestroy. Unregistering the launcher and setting it to null makes any
     * openTab action that finishes later skip its launch call instead of using a dead
     * registration.
     */
    override fun onDestroy() {
        newsAdapter?.clearItems()
        newsAdapter = null
        moviesTvAdapter?.clearItems()
        moviesTvAdapter = null
        animeAdapter?.clearItems()
        animeAdapter = null
        bookmarkAdapter?.clearItems()
        bookmarkAdapter = null
        recentAdapter?.clearItems()
        recentAdapter = null
        browserLauncher?.unregister()
        browserLauncher = null
        super.onDestroy()
    }

    /**
     * The adapter fields can outlive the view. Setting each RecyclerView's adapter to null unhooks
     * the view from its adapter so the destroyed view hierarchy is not kept alive.
     */
    override fun onDestroyView() {
        binding.recyclerViewNews.adapter = null
        binding.recyclerViewMoviesTv.adapter = null
        binding.recyclerViewAnime.adapter = null
        binding.recyclerViewBookmark.adapter = null
        binding.recyclerViewRecent.adapter = null
        super.onDestroyView()
    }

    /**
     * All five adapters are assigned before super.onViewCreated, so anything reached from that
     * call finds them set. The layout managers and adapters are attached to the views afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast assumes this adapter only hands back NewsItem objects; any other type throws
        // ClassCastException.
        newsAdapter = HomeAdapter(requireContext(), object : HomeAdapter.ClickListener {
            override fun onItemSelected(item: Any) {
                item as NewsItem
                logEvent(section = ProfileSection.HomeItemNews)
                // The action receives the created tab and its state. The user agent is the
                // UserAgentList entry whose title equals settings.userAgent; when settings is null
                // or no title matches, the fixed string is sent instead. requireContext throws if
                // the fragment is detached when the action runs.
                TabManager.openTab(item.link, item.title, type = HistoryType.News, isIncognito = false, action = { tab, state ->
                    val settings = browseViewModel.settings.value
                    val userAgent = UserAgentList.list.firstOrNull { it.title == settings?.userAgent }
                    browserLauncher?.launch(
                        BrowserActivity.createIntent(
                            context = requireContext(),
                            url = tab.url,
                            webTabId = state.id,
                            isIncognito = state.isIncognito,
                            tabType = state.type,
                            userAgent = userAgent?.value
                                ?: "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
                        )
                    )
                })
            }

            // Records the news row (index 0) for the tabCount observer.
            override fun onEmptyAction() {
                selectedTab = DEFAULT_TAB
            }
        })

        moviesTvAdapter = HomeAdapter(requireContext(), object : HomeAdapter.ClickListener {
            override fun onItemSelected(item: Any) {
                item as MoviesTvItem
                // Unlike the news and bookmark rows, this event is logged together with the item's
                // link.
                logEventWithUrl(section = ProfileSection.HomeItemMovie, item.link)

                // Marking the item as opened runs in the view model's scope and is not awaited, so
                // the tab opens without waiting for it to finish.
                homeViewModel.launchTask {
                    homeViewModel.markMoviesTvOpened(item)
                }

                // Same tab-opening and launch path as the news row, but the history type is
                // MovieTv.
                TabManager.openTab(item.link, item.title, type = HistoryType.MovieTv, isIncognito = false, action = { tab, state ->
                    val settings = browseViewModel.settings.value
                    val userAgent = UserAgentList.list.firstOrNull { it.title == settings?.userAgent }
                    browserLauncher?.launch(
                        BrowserActivity.createIntent(
                            context = requireContext(),
                            url = tab.url,
                            webTabId = state.id,
                            isIncognito = state.isIncognito,
                            tabType = state.type,
                            userAgent = userAgent?.value
                                ?: "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
                        )
                    )
                })
            }

            override fun onEmptyAction() {
                // Records the movies and TV row (index 1).
                selectedTab = 1
            }
        })

        animeAdapter = HomeAdapter(requireContext(), object : HomeAdapter.ClickListener {
            override fun onItemSelected(item: Any) {
                item as AnimeItem
                // Logged with the item's link, as in the movies row.
                logEventWithUrl(section = ProfileSection.HomeItemAnime, item.link)

                // Runs without being awaited, as for the movies row, so the tab opens without
                // waiting.
                homeViewModel.launchTask {
                    homeViewModel.markAnimeOpened(item)
                }

                // Same tab-opening and launch path as the news row, with history type Anime.
                TabManager.openTab(item.link, item.title, type = HistoryType.Anime, isIncognito = false, action = { tab, state ->
                    val settings = browseViewModel.settings.value
                    val userAgent = UserAgentList.list.firstOrNull { it.title == settings?.userAgent }
                    browserLauncher?.launch(
                        BrowserActivity.createIntent(
                            context = requireContext(),
                            url = tab.url,
                            webTabId = state.id,
                            isIncognito = state.isIncognito,
                            tabType = state.type,
                            userAgent = userAgent?.value
                                ?: "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
                        )
                    )
                })
            }

            override fun onEmptyAction() {
                // Records the anime row (index 2).
                selectedTab = 2
            }
        })

        bookmarkAdapter = HomeAdapter(requireContext(), object : HomeAdapter.ClickListener {
            override fun onItemSelected(item: Any) {
                item as Bookmark
                logEvent(section = ProfileSection.HomeItemBookmark)
                // The screenshot is passed as the third argument and no HistoryType is given,
                // unlike the feed rows. The launch path is the same as the news row.
                TabManager.openTab(item.url, item.title, item.screenshot, isIncognito = false, action = { tab, state ->
                    val settings = browseViewModel.settings.value
                    val userAgent = UserAgentList.list.firstOrNull { it.title == settings?.userAgent }
                    browserLauncher?.launch(
                        BrowserActivity.createIntent(
                            context = requireContext(),
                            url = tab.url,
                            webTabId = state.id,
                            isIncognito = state.isIncognito,
                            tabType = state.type,
                            userAgent = userAgent?.value
                                ?: "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
                        )
                    )
                })
            }

            override fun onEmptyAction() {
                // Records the bookmark row (index 3).
                selectedTab = 3
            }
        })

        recentAdapter = HomeAdapter(requireContext(), object : HomeAdapter.ClickListener {
            override fun onItemSelected(item: Any) {
                item as RecentItem
                logEvent(section = ProfileSection.HomeItemRecent)
                // Same call shape as the bookmark row: url, title and screenshot, with no
                // HistoryType.
                TabManager.openTab(item.url, item.title, item.screenshot, isIncognito = false, action = { tab, state ->
                    val settings = browseViewModel.settings.value
                    val userAgent = UserAgentList.list.firstOrNull { it.title == settings?.userAgent }
                    browserLauncher?.launch(
                        BrowserActivity.createIntent(
                            context = requireContext(),
                            url = tab.url,
                            webTabId = state.id,
                            isIncognito = state.isIncognito,
                            tabType = state.type,
                            userAgent = userAgent?.value
                                ?: "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
                        )
                    )
                })
            }

            override fun onEmptyAction() {
                // Records the recent row (index 4).
                selectedTab = 4
            }
        })

        super.onViewCreated(view, savedInstanceState)

        // Each row gets its own horizontal, non-reversed LinearLayoutManager, because a layout
        // manager can serve only one RecyclerView.
        binding.recyclerViewNews.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewNews.adapter = newsAdapter

        binding.recyclerViewMoviesTv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewMoviesTv.adapter = moviesTvAdapter

        binding.recyclerViewAnime.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewAnime.adapter = animeAdapter

        binding.recyclerViewBookmark.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewBookmark.adapter = bookmarkAdapter

        binding.recyclerViewRecent.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewRecent.adapter = recentAdapter
    }

    /** The activity's view model, under the name that the browser-result handling reads it by. */
    @JvmName("browseViewModelForResult")
    fun getBrowseViewModel(): MainViewModel = browseViewModel

    /**
     * Reloads only the news row, the same call the activity's refreshEvent triggers.
     */
    override fun refresh() {
        homeViewModel.loadNews()
    }
}
