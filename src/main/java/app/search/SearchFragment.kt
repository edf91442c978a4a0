/*
 * Shows open and incognito tabs in a two-page pager, with page 0 holding OpenTabsFragment and page
 * 1 holding IncognitoTabsFragment. The two tab buttons switch the page, flip their selected states
 * and write the matching TabMode into the MainViewModel shared with the activity. The delete-all
 * button clears the tabs of whichever page is current and then posts the mode change. Once the
 * view is ready, reset events move focus onto the selected button when its tab list is empty.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tv.browser.open.R
import app.base2.BindingFragment
import app.binding.FragmentSearchBinding
import app.coroutine.setOnClickListenerSafe
import app.main2.MainViewModel
import app.main2.TabManager
import app.main2.TabMode
import app.tabs.ui.IncognitoTabsFragment
import app.tabs.ui.OpenTabsFragment
import app.news.ProfileSection
import app.ui.ComponentOwner
import app.base2.getAppComponent
import app.base2.getViewModelFactory

class SearchFragment : BindingFragment<FragmentSearchBinding>(),
    ComponentOwner {

    private val searchComponent: SearchComponent by lazy { SearchComponent.getInstance(getAppComponent()) }
    private val searchViewModel: SearchViewModel by viewModels(
        factoryProducer = { getViewModelFactory() }
    )
    private val sectionViewModel: MainViewModel by activityViewModels()
    /**
     * Created in onViewCreated, detached from the pager in onDestroyView and dropped in onDestroy;
     * it is null outside that span.
     */
    private var adapter: SearchPagerAdapter? = null

    override val section get() = ProfileSection.SearchSection
    @JvmName("sectionViewModelOf")
    private fun getSectionViewModel() = sectionViewModel
    override val component get() = searchComponent
    override fun createBinding(view: View) = FragmentSearchBinding.bind(view)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onDestroy() {
        adapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Unhooks the pager from the adapter when the view goes; a fresh adapter is built on the
        // next onViewCreated.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDeleteAll.setOnClickListenerSafe {
            // forces creation of the shared view model
            getSectionViewModel()
            // Page index 1 is IncognitoTabsFragment in SearchPagerAdapter, so currentItem 1 clears
            // incognito tabs and any other page clears regular tabs.
            val isIncognitoMode = binding.viewPager.currentItem == 1
            if (isIncognitoMode) TabManager.clearIncognitoTabs() else TabManager.clearTabs()
            TabManager.postTabModeChange(isIncognitoMode, resetTabIndex = false)
        }
        binding.btnOpenTabs.setOnClickListenerSafe {
            binding.viewPager.currentItem = 0
            binding.btnIncognitoTabs.isSelected = false
            binding.btnOpenTabs.isSelected = true
            getSectionViewModel().tabMode = TabMode.Default
        }
        binding.btnIncognitoTabs.setOnClickListenerSafe {
            binding.viewPager.currentItem = 1
            binding.btnIncognitoTabs.isSelected = true
            binding.btnOpenTabs.isSelected = false
            getSectionViewModel().tabMode = TabMode.Incognito
        }
        // Built on childFragmentManager so the page fragments belong to this fragment; the pager
        // starts on page 0 with the Open tabs button selected to match.
        adapter = SearchPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = 0
        binding.btnOpenTabs.isSelected = true
    }

    override fun onViewReady() {
        // For example, with Open tabs selected and TabManager.getTabs() empty, btnOpenTabs
        // requests focus; with tabs present, or with neither button selected, nothing happens.
        observe(getSectionViewModel().resetEvent) {
            if (binding.btnOpenTabs.isSelected) {
                if (TabManager.getTabs().isEmpty()) binding.btnOpenTabs.requestFocus()
            } else if (binding.btnIncognitoTabs.isSelected) {
                if (TabManager.getIncognitoTabs().isEmpty()) binding.btnIncognitoTabs.requestFocus()
            }
        }
    }

    override fun onReselected() {
        // Do nothing
    }

    inner class SearchPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount() = 2

        /**
         * Any index other than 0 yields IncognitoTabsFragment; getCount keeps the indices to 0 and
         * 1.
         */
        override fun getItem(i: Int): Fragment {
            return if (i == 0) {
                OpenTabsFragment()
            } else {
                IncognitoTabsFragment()
            }
        }
    }
}
