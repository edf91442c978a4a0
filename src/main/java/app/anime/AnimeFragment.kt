/*
 * Shows anime items in a six-column TV grid and opens a clicked item in the browser activity. The
 * view model loads the list once and publishes it through animeList, which the adapter receives.
 * The view model also publishes the selected index through count, which becomes the adapter's
 * selectedPosition. A click records the item as recent, opens a tab through TabManager and
 * launches BrowserActivity with a user agent taken from the shared settings.
 */
package app.anime

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.anime2.AnimeAdapter
import app.anime2.AnimeAdapter.HomeCallback
import app.base2.BindingFragment
import app.binding.FragmentAnimeBinding
import app.di2.ComponentRegistry
import app.main2.MainViewModel
import app.main2.TabManager
import app.profile.ProfileSection
import app.section.SectionProvider
import app.useragent.UserAgents
import com.tv.browser.open.R
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.AnimeItem
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.dto.toRecentModel
import com.tv.browser.open.recyclerview.TvGridLayoutManager
import com.tv.browser.open.recyclerview.TvRecyclerView
import di2.AppComponent

class AnimeFragment : BindingFragment<FragmentAnimeBinding>(), HomeCallback, SectionProvider {

    /**
     * Scoped to this fragment, so the loaded list and selected index survive view recreation while
     * the fragment lives.
     */
    private val viewModel: AnimeViewModel by viewModels { viewModelFactory() }
    override val component: AnimeComponent by lazy { AnimeComponent.get(appProvider()) }
    /**
     * Shared with the host activity; only read at click time to pick the user agent.
     */
    val settingsViewModel: MainViewModel by activityViewModels()

    override val appComponent: AppComponent get() = appProvider

    private var adapter: AnimeAdapter? = null
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started; results go to a HomeResultCallback.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this)
    )
    private var layoutManager: TvGridLayoutManager? = null

    override val section = ProfileSection.AnimeSection

    /**
     * Fails fast with a named resource if the layout has no recyclerView, and the root must be a
     * ConstraintLayout or the cast throws.
     */
    override fun createBinding(parent: View): FragmentAnimeBinding {
        val recyclerView = parent.findViewById<TvRecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(R.id.recyclerView)
            )
        return FragmentAnimeBinding(parent as ConstraintLayout, recyclerView)
    }

    override fun onViewReady() {
        observe(viewModel.animeList) {
            adapter?.submitList(it)
        }
        observe(viewModel.count) {
            adapter?.selectedPosition = it
        }
    }

    override fun loadData() {
        // Skips the fetch when a list is already held, so returning to this screen reuses it.
        if (viewModel.animeList.value.isNullOrEmpty()) {
            viewModel.loadData()
        }
    }

    override fun onItemClick(item: AnimeItem, index: Int) {
        ComponentRegistry.Holder.instance.tracker().track(ProfileSection.AnimeItem, item.link)
        // Setting count lets the observer in onViewReady push the index back into the adapter's
        // selectedPosition.
        viewModel.count.value = index
        viewModel.launchTask {
            viewModel.recentRepository.saveRecent(item.toRecentModel())
        }
        TabManager.openTab(item.link, item.title, viewType = HistoryType.Anime, isIncognito = false) { openUrlData, webTab ->
            // Use the user agent chosen in the settings, or a desktop Chrome one if none matches
            val userAgent = UserAgents.list.find { it.name == settingsViewModel.settings.value?.userAgent }?.value
                ?: "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
            resultLauncher?.launch(
                BrowserActivity.createIntent(
                    context = requireContext(),
                    url = openUrlData.url,
                    id = webTab.id,
                    isIncognito = webTab.isIncognito,
                    viewType = webTab.type,
                    userAgent = userAgent,
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated so it already exists if the base class runs
        // onViewReady or loadData during that call.
        adapter = AnimeAdapter(requireContext(), this)
        super.onViewCreated(view, savedInstanceState)
        layoutManager = TvGridLayoutManager(requireContext(), 6).apply {
            // Items of view type 0 take the whole row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return adapter?.let {
                        // Type 0 spans all six columns, others take one, so six regular items fill
                        // a row; with no adapter every position spans the full row.
                        if (it.getItemViewType(position) == 0)
                            6
                        else 1
                    } ?: 6
                }
            }
        }
        binding.recyclerView.apply {
            layoutManager = this@AnimeFragment.layoutManager
            adapter = this@AnimeFragment.adapter
            // Focus changes go to a separate HomeResultCallback, not the one handling activity
            // results.
            setFocusChangeListener(HomeResultCallback(this@AnimeFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_anime, container, false)
    }

    override fun onDestroy() {
        adapter = null
        // Unregistering drops the launcher's callback, which holds this fragment.
        resultLauncher?.unregister()
        resultLauncher = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching the adapter stops it from holding the destroyed RecyclerView; onViewCreated
        // builds a fresh adapter and layout manager.
        binding.recyclerView.adapter = null
        layoutManager = null
        super.onDestroyView()
    }
}
