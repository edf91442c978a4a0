/*
 * Shows movie and TV items in a six-column grid and opens a clicked item in the browser. Observers
 * set up in onViewReady push the view model's list into the adapter and pass its stored focus
 * position back to the adapter, while onItemFocused writes that position, so focus is kept in the
 * view model rather than in the view. A click tracks the link, saves the item as recent in the
 * background, opens a tab and starts BrowserActivity for a result. Data is fetched only through
 * refresh, and only while the list is null or empty. The adapter lives until onDestroy, while the
 * layout manager and the recycler view's link to the adapter are dropped with each view.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.tv.browser.open.R
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.MoviesTvItem
import com.tv.browser.open.recyclerview.TvGridLayoutManager
import app.base2.BindingFragment
import app.base2.launchTask
import app.binding.FragmentMoviesTvBinding
import app.main2.MainViewModel
import app.main2.TabManager
import app.main.MainSection
import app.movietv.MovieTvAdapter
import app.useragent.UserAgents
import di.ComponentOwner
import analytics.ProfileSection
import app.di2.ComponentRegistry

class MoviesFragment : BindingFragment<FragmentMoviesTvBinding>(), MovieTvAdapter.OnItemActionListener, MainSection {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val section = ProfileSection.MoviesTvSection

    override val component by lazy {
        val appProvider = getAppProvider()
        // The component is shared through a static holder: the first fragment to read it builds an
        // AppInjector, and later reads reuse that same instance.
        if (Injector.InstanceHolder.component == null) {
            Injector.InstanceHolder.component = AppInjector(appProvider)
        }
        Injector.InstanceHolder.component!!
    }

    private val moviesViewModel: MoviesTvViewModel by viewModels { getViewModelFactory() }
    val settingsViewModel: MainViewModel by activityViewModels()

    private var adapter: MovieTvAdapter? = null
    private var layoutManager: TvGridLayoutManager? = null
    private var browserLauncher: ActivityResultLauncher<Intent>? = null

    init {
        // Activity result launchers must be registered before the fragment is created, so
        // registration happens in the constructor rather than in a lifecycle callback.
        browserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SectionResultCallback(this))
    }

    override fun createBinding(view: View): FragmentMoviesTvBinding {
        return FragmentMoviesTvBinding.bind(view)
    }

    fun section(): ProfileSection {
        return section
    }

    fun getComponentOwner(): ComponentOwner {
        return component
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_movies_tv, container, false)
    }

    override fun onViewReady() {
        observe(moviesViewModel.movies) { list ->
            adapter?.submitList(list)
        }
        observe(moviesViewModel.bonusCount) { item ->
            adapter?.focusedPosition = item
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is built before the base class runs its onViewCreated, so anything that base
        // step triggers already sees a non-null adapter.
        adapter = MovieTvAdapter(requireContext(), this@MoviesFragment)
        super.onViewCreated(view, savedInstanceState)
        // Six spans per row: a full-row item takes all 6 and every other item takes 1, so ordinary
        // cards sit six to a row.
        layoutManager = TvGridLayoutManager(requireContext(), 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                // Items of view type 0 take the whole row
                override fun getSpanSize(position: Int): Int {
                    // With no adapter yet, every position is treated as full width.
                    return if (adapter == null) 6 else {
                        when (adapter!!.getItemViewType(position)) {
                            0 -> 6
                            else -> 1
                        }
                    }
                }
            }
        }
        binding.recyclerView.apply {
            layoutManager = this@MoviesFragment.layoutManager
            adapter = this@MoviesFragment.adapter
            setFocusChangeListener(SectionResultCallback(this@MoviesFragment))
        }
    }

    override fun onItemClick(item: MoviesTvItem) {
        ComponentRegistry.Holder.instance.tracker().track(ProfileSection.MoviesTvItem, item.link)
        // Saving to recents runs as its own task, so the tab opens without waiting for it.
        moviesViewModel.launchTask(ItemClickedCoroutine(moviesViewModel, item))
        TabManager.openTab(item.link, item.title, historyType = HistoryType.MovieTv, isIncognito = false) { openUrl, tab ->
            // Falls back to a desktop user agent when the selected one is unknown
            val userAgent = UserAgents.all.find { it.title == settingsViewModel.settings.value?.userAgent }?.value
                ?: "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
            // The tab's id, incognito flag and type from the callback go to the browser together
            // with the resolved user agent.
            browserLauncher?.launch(BrowserActivity.createIntent(requireContext(), openUrl.url, tab.id, tab.isIncognito, tab.type, userAgent))
        }
    }

    override fun onItemFocused(position: Int) {
        // Keeping the position in the view model lets the observer in onViewReady restore it into
        // the adapter when the view is rebuilt.
        moviesViewModel.bonusCount.value = position
    }

    override fun refresh() {
        // Once the list holds data, refresh does nothing, so repeated calls do not refetch; a
        // failed load is handed to MoviesUpdateObserver.
        if (moviesViewModel.movies.value.isNullOrEmpty()) {
            moviesViewModel.launchTask(MoviesLoadDataCoroutine(moviesViewModel), failBlock = MoviesUpdateObserver(moviesViewModel))
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView be released with the view, while the adapter
        // itself survives until onDestroy.
        binding.recyclerView.adapter = null
        layoutManager = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        adapter = null
        // The launcher is unregistered only when the fragment itself is destroyed, not with its
        // view.
        browserLauncher?.unregister()
        browserLauncher = null
        super.onDestroy()
    }
}
