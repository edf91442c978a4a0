/*
 * Shows a category list, a toolbar and an eight-page ViewPager, and keeps them in sync. Focusing a
 * category marks that row selected and passes its type to the fragment view model, whose
 * dataChange events map category types to pager pages. Events from the activity-wide settings view
 * model switch pages, update the toolbar and open profile sections. A clear event moves focus back
 * to the category list, or shows the exit prompt if focus is already there. The focusTarget field
 * records which region holds focus, and the Java focus listeners created in onViewCreated receive
 * this fragment.
 */
package app.main2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import app.anime.AnimeFragment
import app.base2.BindingFragment
import app.binding.MainBinding
import app.coroutine.fadeIn
import app.coroutine.fadeOut
import app.coroutine.safeClick
import app.home.MoviesFragment
import app.home2.PopularFragment
import app.home3.HomeFragment
import app.main.Refreshable
import app.model.CategoryType
import app.model.HeaderIconItem
import app.news.NewsFragment
import app.profile.SettingsCategory
import app.search.SearchFragment
import bookmark.BookmarkFragment
import com.tv.browser.open.R
import com.tv.browser.open.iptv.IptvActivity
import com.tv.browser.open.profile.ProfileActivity
import com.tv.browser.open.reward.presentation.RewardActivity
import com.tv.browser.open.search.SearchActivity
import com.tv.browser.open.toolbar.ToolbarView
import com.tv.browser.open.view.CustomFrameLayout
import data.CategoryItems
import data.SearchEngines
import di2.AppComponent
import app.di2.ComponentRegistry
import events.UserEvent
import recent.RecentFragment
import toolbar.ToolbarAction
import util.showToast

/**
 * Implements CategoryListener so that the category adapter can report focused rows back through
 * onItemFocused.
 */
class MainFragment() : BindingFragment<MainBinding>(),
    CategoryAdapter.CategoryListener {
    // The component is shared and only created once
    override val component: MainComponent by lazy {
        // The first fragment to read component builds it from its own appProvider; every later
        // fragment reuses that stored instance.
        if (MainComponent.instance == null) {
            MainComponent.instance = MainComponentImpl(appProvider)
        }
        MainComponent.instance as MainComponent
    }

    /**
     * Created along with the fragment and only set to null in onDestroy, so the same adapter is
     * reattached when the view is recreated.
     */
    private var categoriesAdapter: CategoryAdapter? = CategoryAdapter(this)
    private var pagerAdapter: MainPagerAdapter? = null

    private lateinit var customFrameLayout: CustomFrameLayout
    private val mainViewModel: MainFragmentViewModel by viewModels { viewModelFactory }
    val settingsViewModel: MainViewModel by activityViewModels()

    lateinit var searchBarContainer: ToolbarView

    /**
     * Null until a category is first focused; every reader falls back to DEFAULT_INDEX.
     */
    @JvmField
    var selectedIndex: Int? = null
    private var selectedCategory: HeaderIconItem? = null

    @JvmField
    var focusTarget: FocusTarget? = FocusTarget.Categories

    enum class FocusTarget {
        Categories, Toolbar, MainContent
    }

    /**
     * Registered as property initializers so registration happens before the fragment is created;
     * results go to ActivityResultHandler2 with 0 for search and 1 for profile.
     */
    private var searchLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler2(this, 0))

    private var profileLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler2(this, 1))

    override fun createBinding(view: View): MainBinding = MainBinding.bind(view)

    override fun onViewReady() {
        // The index is passed to the pager unchanged, so it must use MainPagerAdapter positions.
        observe(settingsViewModel.selectedTabEvent) { index ->
            setMainPage(index)
        }
        observe(settingsViewModel.newTabEvent) {
            // Records Toolbar so that the next clear event returns focus to the categories instead
            // of opening the exit prompt.
            searchBarContainer.requestFocus()
            focusTarget = FocusTarget.Toolbar
        }

        observe(settingsViewModel.settings) { settings ->
            searchBarContainer.apply {
                // The engine is matched by title; if no engine matches, the toolbar keeps its
                // current engine.
                SearchEngines.engines.firstOrNull {
                    it.title == settings.searchEngine
                }?.let { setSearchEngine(it) }
                setAdBlock(settings.blockAds)
            }
        }

        observe(settingsViewModel.sectionEvent) { section ->
            val intent = Intent(requireContext(), ProfileActivity::class.java).apply {
                putExtra("section", section)
            }
            profileLauncher?.launch(intent)
        }

        observe(mainViewModel.incognitoState) { enabled ->
            val msg = getString(if (enabled) R.string.protection_is_enabled else R.string.protection_is_disabled)
            requireContext().showToast(msg)
        }

        observe(settingsViewModel.uiState) {
            searchBarContainer.setAuthSession(it)
        }

        observe(settingsViewModel.clearEvent) {
            // From the toolbar or the content, focus returns to the selected category row. If that
            // row is not laid out, findViewByPosition gives null and nothing takes focus, but
            // focusTarget still becomes Categories. A null focusTarget does nothing.
            when (focusTarget) {
                FocusTarget.Categories -> {
                    toggleExitPrompt(true)
                }

                FocusTarget.Toolbar -> {
                    focusTarget = FocusTarget.Categories
                    binding.categoriesRecyclerView.layoutManager?.findViewByPosition(
                        selectedIndex ?: DEFAULT_INDEX
                    )?.requestFocus()
                }

                FocusTarget.MainContent -> {
                    focusTarget = FocusTarget.Categories
                    binding.categoriesRecyclerView.layoutManager?.findViewByPosition(
                        selectedIndex ?: DEFAULT_INDEX
                    )?.requestFocus()
                }

                else -> {}
            }
        }

        // These numbers must match the positions in MainPagerAdapter.getItem; for example, News
        // maps to 3, which is NewsFragment.
        observe(mainViewModel.dataChange) { type ->
            when (type) {
                CategoryType.Home -> setMainPage(1)
                CategoryType.Popular -> setMainPage(2)
                CategoryType.News -> setMainPage(3)
                CategoryType.MoviesTv -> setMainPage(4)
                CategoryType.Anime -> setMainPage(5)
                CategoryType.Bookmark -> setMainPage(6)
                CategoryType.Recent -> setMainPage(7)
                CategoryType.Search -> setMainPage(0)
                else -> {}
            }
        }
    }

    fun openIncognitoSearch() {
        // The event is logged before the search screen opens with the incognito flag set.
        ComponentRegistry.Holder.instance.tracker().handle(UserEvent.IncognitoBrowse)
        openSearch(true)
    }

    /**
     * FragmentPagerAdapter only calls getItem when no fragment exists yet for a position. Any
     * position outside 0 to 7 also gets a SearchFragment.
     */
    class MainPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {

        override fun getCount(): Int = 8

        override fun getItem(position: Int): BindingFragment<*> {
            return when (position) {
                0 -> SearchFragment()
                1 -> HomeFragment()
                2 -> PopularFragment()
                3 -> NewsFragment()
                4 -> MoviesFragment()
                5 -> AnimeFragment()
                6 -> BookmarkFragment()
                7 -> RecentFragment()
                else -> {
                    SearchFragment()
                }
            }
        }
    }

    /**
     * Focusing the already selected index does nothing. Otherwise the list is rebuilt from
     * CategoryItems.items with the new row marked selected and the previous row unmarked. Example:
     * focus moves from 2 to 4, so row 4 becomes selected, row 2 gets its stored item with selected
     * false, the list is submitted, selectedIndex becomes 4, and row 4's type goes to
     * changeDataFragment.
     */
    override fun onItemFocused(index: Int) {
        if (selectedIndex == null || index != selectedIndex) {
            val oldSelectedCategory = selectedCategory
            val list = CategoryItems.items.toMutableList()
            val newItem = HeaderIconItem.withSelected(list[index], true)
            list[index] = newItem
            if (oldSelectedCategory != null) {
                if (selectedIndex == null || selectedIndex != index) {
                    val oldSelectedIndex = selectedIndex ?: 0
                    list[oldSelectedIndex] =
                        HeaderIconItem.withSelected(oldSelectedCategory, false)
                }
            }
            categoriesAdapter?.submitList(list)
            selectedCategory = newItem
            selectedIndex = index
            mainViewModel.changeDataFragment(newItem.type)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customFrameLayout = binding.frameLayout
        // Both listeners receive this fragment so they can read and change its focus state.
        customFrameLayout.onChildFocusListener = FocusRestoreListener(this)
        customFrameLayout.onFocusSearchListener = DpadFocusListener(this)

        binding.categoriesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = categoriesAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        categoriesAdapter?.submitList(CategoryItems.items)

        binding.categoriesRecyclerView.requestFocus()

        searchBarContainer = binding.containerSearchBar
        val toolbar = binding.containerSearchBar
        // The pager sits below the toolbar, so its top margin follows the toolbar height
        if (!toolbar.isLaidOut || toolbar.isLayoutRequested) {
            toolbar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    binding.mainViewPager.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = v.height
                    }
                }
            })
        } else {
            binding.mainViewPager.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = toolbar.height
            }
        }

        searchBarContainer.setOnClickListened { action ->
            when (action) {
                ToolbarAction.Search -> openSearch(false)
                ToolbarAction.Incognito -> openIncognitoSearch()
                ToolbarAction.TV -> startActivity(Intent(requireContext(), IptvActivity::class.java))
                ToolbarAction.Bonus -> startActivity(
                    Intent(
                        requireContext(),
                        RewardActivity::class.java
                    )
                )

                ToolbarAction.Account -> settingsViewModel.openSection(SettingsCategory.General)

                // The ad-block toggle runs as a view-model task, and its callback also receives
                // that view model.
                ToolbarAction.Shield -> {
                    mainViewModel.launchTask(
                        block = AdBlockClickedCoroutine(mainViewModel, null),
                        callback = AdBlockClickedCallback(mainViewModel)
                    )
                }
            }
        }

        pagerAdapter = MainPagerAdapter(childFragmentManager)
        binding.mainViewPager.run {
            adapter = pagerAdapter
            // Keeps three pages on each side of the current one alive, so nearby fragments stay in
            // childFragmentManager.
            offscreenPageLimit = 3
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // The page's fragment is looked up by type among the child fragments. If it is not
                // attached yet, firstOrNull gives null and nothing is refreshed; pages that are
                // not Refreshable are skipped.
                override fun onPageSelected(page: Int) {
                    val target = when (page) {
                        0 -> childFragmentManager.fragments.firstOrNull { it is SearchFragment }
                        1 -> childFragmentManager.fragments.firstOrNull { it is HomeFragment }
                        2 -> childFragmentManager.fragments.firstOrNull { it is PopularFragment }
                        3 -> childFragmentManager.fragments.firstOrNull { it is NewsFragment }
                        4 -> childFragmentManager.fragments.firstOrNull { it is MoviesFragment }
                        5 -> childFragmentManager.fragments.firstOrNull { it is AnimeFragment }
                        6 -> childFragmentManager.fragments.firstOrNull { it is BookmarkFragment }
                        7 -> childFragmentManager.fragments.firstOrNull { it is RecentFragment }
                        else -> return
                    }
                    (target as? Refreshable)?.refresh()
                }
            })
        }

        binding.btnYes.safeClick {
            val onExit = FinishAffinityAction(this)
            // If settings have not loaded, the value is null, so this is false and the
            // SaveOpenedTabsCoroutine path runs. Both paths end in FinishAffinityAction.
            val saveTabs = settingsViewModel.settings.value?.saveOpenedTasOnExit == true
            settingsViewModel.launchTask(
                block = if (saveTabs) {
                    SaveTabsOnExitCoroutine(settingsViewModel, null)
                } else {
                    SaveOpenedTabsCoroutine(settingsViewModel, null)
                },
                callback = if (saveTabs) {
                    SaveTabsOnExitCallback(onExit)
                } else {
                    RunCallback(onExit)
                }
            )
        }
        binding.btnNo.safeClick {
            toggleExitPrompt(false)
        }
    }

    /**
     * Showing the prompt does nothing when it is already visible; otherwise it fades in and
     * focuses Yes. Hiding it fades it out and refocuses the selected category, but returns without
     * moving focus if that row is not laid out.
     */
    private fun toggleExitPrompt(show: Boolean) {
        val view = if (show) {
            if (binding.layoutExit.isVisible) return
            binding.layoutExit.fadeIn()
            binding.btnYes
        } else {
            binding.layoutExit.fadeOut()
            binding.categoriesRecyclerView.layoutManager?.findViewByPosition(
                selectedIndex ?: DEFAULT_INDEX
            ) ?: return
        }
        view.requestFocus()
    }

    fun openSearch(incognitoSearch: Boolean) {
        searchLauncher?.launch(
            Intent(requireContext(), SearchActivity::class.java).apply {
                // The target activity reads the flag under the key incognitoSearch.
                putExtra("incognitoSearch", incognitoSearch)
            }
        )
    }

    /**
     * Does nothing if that row is not currently laid out.
     */
    fun focusCategoryItem(index: Int) {
        val view = binding.categoriesRecyclerView.layoutManager?.findViewByPosition(index)
        view?.requestFocus()
    }

    private fun setMainPage(index: Int) {
        // Switches pages without the smooth-scroll animation.
        binding.mainViewPager.setCurrentItem(index, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main, container, false)

    /**
     * The adapters and launchers outlive single views, so they are released here, once the
     * fragment itself goes away.
     */
    override fun onDestroy() {
        categoriesAdapter = null
        pagerAdapter = null
        profileLauncher?.unregister()
        profileLauncher = null
        searchLauncher?.unregister()
        searchLauncher = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the adapters from views that are being destroyed; the adapter objects stay for
        // the next view.
        binding.categoriesRecyclerView.adapter = null
        binding.mainViewPager.adapter = null
        super.onDestroyView()
    }

    /** focusTarget and its values under the names that MainActivity uses. */
    var focusArea: FocusTarget?
        get() = focusTarget
        set(value) {
            focusTarget = value
        }

    /**
     * Lets callers name FocusTarget.Categories as FocusArea.Categories.
     */
    object FocusArea {
        val Categories = FocusTarget.Categories
    }

    companion object {
        /**
         * The category row used for focus whenever no category has been selected yet.
         */
        const val DEFAULT_INDEX = 0

        /** The fragment's view binding, in the static form that the Java focus listeners call. */
        @JvmStatic
        fun getBinding(host: MainFragment): MainBinding = host.getBinding()
    }
}
