/*
 * Shows a screen where a vertical list of category rows picks which of six fragments a ViewPager
 * displays, with a toolbar above the pager. Moving focus onto a row calls onItemFocused, which
 * rebuilds the list with that row marked selected and jumps the pager to the matching page. The
 * starting row comes from the "section" intent extra. Focus listeners on the root layout receive
 * the activity and can see focusArea and selectedIndex. Toolbar actions either finish with a
 * result naming the action, toggle ad blocking through the view model, or open the reward screen.
 * Back returns focus to the category list first and closes the screen only from there.
 */
package com.tv.browser.open.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import app.base2.BindingActivity
import base.launchRequest
import app.main2.CategoryAdapter
import com.tv.browser.open.R
import com.tv.browser.open.reward.presentation.RewardActivity
import com.tv.browser.open.toolbar.ToolbarView
import com.tv.browser.open.view.CustomFrameLayout
import app.profile.confidentiality.ConfidentialityFragment
import data.ProfileCategoryItems as CategoryItems
import data.SearchEngines
import binding.ActivityProfileBinding
import app.downloads.DownloadsFragment
import app.profile.general.ProfileGeneralFragment
import app.profile.history.HistoryFragment
import app.profile.info.ProfileInfoFragment
import app.model.CategoryType
import app.model.HeaderIconItem
import parentcontrol.SecurityFragment
import app.profile.ProfileComponent
import app.profile.onAdBlockSwitched
import app.profile.switchAdBlock
import app.base2.getAppComponent
import app.base2.getViewModelFactory
import app.profile.ProfileComponentImpl
import app.profile.ProfileFocusListener
import app.profile.ProfileKeyFocusHandler
import app.profile.ProfileViewModel
import app.profile.SettingsCategory
import toolbar.ToolbarAction
import common.util.BitmapUtils

class ProfileActivity : BindingActivity<ActivityProfileBinding>(), CategoryAdapter.CategoryListener {

    private lateinit var customFrameLayout: CustomFrameLayout
    lateinit var toolbarView: ToolbarView
    private lateinit var pagerAdapter: SectionsPagerAdapter

    private var selectedCategory: HeaderIconItem? = null
    @JvmField
    var selectedIndex: Int? = null

    /**
     * Creates ProfileComponentImpl only when the holder is empty, so later instances of this
     * screen reuse the component already stored there.
     */
    private val componentLazy = lazy {
        if (ProfileComponent.ComponentHolder.instance == null) {
            ProfileComponent.ComponentHolder.instance = ProfileComponentImpl(getAppComponent())
        }
        ProfileComponent.ComponentHolder.instance as ProfileComponent
    }

    private val viewModel by viewModels<ProfileViewModel> { getViewModelFactory() }

    /**
     * Passes the activity as CategoryListener, so row focus reaches onItemFocused.
     */
    private val categoryAdapter = CategoryAdapter(this)
    @JvmField
    var focusArea = FocusArea.Categories

    override fun createBinding(): ActivityProfileBinding {
        return ActivityProfileBinding.bind(layoutInflater.inflate(R.layout.activity_profile, null))
    }

    override fun onViewReady() {
        // A true event means protection was just turned on, and false means it was turned off.
        observe(viewModel.toastEvent) {
            val message = if (it) getString(R.string.protection_is_enabled) else getString(R.string.protection_is_disabled)
            BitmapUtils.showToast(this, message)
        }
        observe(viewModel.settingsLiveData) {
            // The logo changes only when a search engine title equals the saved one; if none
            // matches, the current logo stays.
            SearchEngines.items.find { el -> el.title == it.searchEngine }?.let { engine -> toolbarView.setLogo(engine) }
            toolbarView.setAdBlock(it.blockAds)
        }
        observe(viewModel.finishEvent) {
            try {
                // Returns focus to row 3, the History page in the type-to-page mapping. If that
                // row is not laid out, findViewByPosition gives null and no focus moves, but
                // focusArea is still reset.
                binding.categoriesRecyclerView.layoutManager?.findViewByPosition(3)?.requestFocus()
                focusArea = FocusArea.Categories
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        observe(viewModel.themeLiveData) {
            toolbarView.updateState(it)
        }
    }

    override fun onItemFocused(position: Int) {
        // Refocusing the current row does nothing; on the first focus selectedIndex is null, so
        // the row is always handled.
        if (selectedIndex != null && position == selectedIndex) return
        // A fresh copy is passed to submitList each time, so the adapter receives a new list to
        // compare with the old one.
        val list = CategoryItems.items.toMutableList()

        val selected = list[position].withSelected(true)
        list[position] = selected

        selectedCategory?.let {
            if (selectedIndex == null || selectedIndex != position) {
                // The previously selected row gets an unselected copy. For example, moving from
                // row 4 to row 2 sets list[2] selected and list[4] unselected.
                list[selectedIndex ?: 0] = it.withSelected(false)
            }
        }
        categoryAdapter.submitList(list)
        selectedCategory = selected
        selectedIndex = position
        // Page indices follow SectionsPagerAdapter.getItem; any other type leaves the current page
        // unchanged.
        when (selected.type) {
            CategoryType.General -> selectPage(0)
            CategoryType.Security -> selectPage(1)
            CategoryType.Confidentiality -> selectPage(2)
            CategoryType.History -> selectPage(3)
            CategoryType.Downloads -> selectPage(4)
            CategoryType.Info -> selectPage(5)
            else -> Unit
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customFrameLayout = binding.frameLayout
        customFrameLayout.setOnChildFocusListener(ProfileFocusListener(this))
        customFrameLayout.setOnFocusSearchListener(ProfileKeyFocusHandler(this))

        binding.categoriesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = categoryAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // The initial list has no selected row; a row becomes selected only when it takes focus.
        categoryAdapter.submitList(CategoryItems.items)
        binding.categoriesRecyclerView.requestFocus()

        toolbarView = binding.containerSearchBar
        // The pager's top margin is set to the toolbar's height so the pager sits below it. The
        // height is read now if the toolbar is already measured, otherwise after its next layout.
        if (ViewCompat.isLaidOut(toolbarView) && !toolbarView.isLayoutRequested) {
            binding.mainViewPager.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = toolbarView.height
            }
        } else {
            toolbarView.doOnNextLayout {
                binding.mainViewPager.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = it.height
                }
            }
        }
        // Search, Incognito and TV each end the screen with RESULT_OK and the action in the
        // "toolbarAction" extra.
        toolbarView.setOnClickListened { clicked ->
            when (clicked) {
                ToolbarAction.Search -> finishWithAction(this, ToolbarAction.Search)
                ToolbarAction.Incognito -> finishWithAction(this, ToolbarAction.Incognito)
                // switchAdBlock runs as the request, and its result goes to onAdBlockSwitched.
                ToolbarAction.Shield -> viewModel.launchRequest(
                    request = { viewModel.switchAdBlock() },
                    onSuccess = { viewModel.onAdBlockSwitched(it) }
                )
                ToolbarAction.TV -> finishWithAction(this, ToolbarAction.TV)
                ToolbarAction.Bonus -> {
                    startActivity(Intent(this, RewardActivity::class.java))
                }
                else -> Unit
            }
        }
        // The caller must put a SettingsCategory under "section"; if the extra is missing, the
        // cast to a non-null type throws.
        val settingsCategory = intent.getSerializableExtra("section") as SettingsCategory
        // BrowsingLog maps to row 3, which is the History page.
        val categoryIndex = when (settingsCategory) {
            SettingsCategory.General -> 0
            SettingsCategory.Security -> 1
            SettingsCategory.Confidentiality -> 2
            SettingsCategory.BrowsingLog -> 3
            SettingsCategory.Downloads -> 4
            SettingsCategory.Info -> 5
        }
        // This tries at once in case the row is already laid out, because findViewByPosition
        // returns null before layout.
        binding.categoriesRecyclerView.layoutManager?.findViewByPosition(categoryIndex)?.requestFocus()
        // Once the rows are laid out, the asked-for row takes focus, which selects its page.
        binding.categoriesRecyclerView.doOnNextLayout {
            binding.categoriesRecyclerView.layoutManager?.findViewByPosition(categoryIndex)?.requestFocus()
        }
        // The adapter is set in onCreate, before any layout pass, so the deferred focus above
        // finds the pager populated when selectPage runs.
        initViewPager()

    }

    private fun initViewPager() {
        pagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        binding.mainViewPager.adapter = pagerAdapter
    }


    override val component: ProfileComponent
        get() = componentLazy.value

    /**
     * setCurrentItem with false jumps without a scroll animation; asking for the current page is
     * skipped.
     */
    fun selectPage(position: Int) {
        try {
            if (binding.mainViewPager.currentItem != position) binding.mainViewPager.setCurrentItem(position, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * From the toolbar or the main content, back only moves focus to the categories; a second back
     * then finishes.
     */
    override fun onBackPressed() {
        when (focusArea) {
            FocusArea.Categories -> finish()
            FocusArea.MainContent, FocusArea.Toolbar -> {
                focusArea = FocusArea.Categories
                // Refocuses the last selected row, or row 0 if none was selected.
                binding.categoriesRecyclerView.layoutManager?.findViewByPosition(selectedIndex ?: 0)?.requestFocus()
            }
        }
    }

    /**
     * Records which region holds focus; the activity updates it on back and on finishEvent, and it
     * is public for the focus handlers.
     */
    enum class FocusArea {
        Categories,
        Toolbar,
        MainContent
    }

    companion object {
        const val DEFAULT_SECTION_INDEX = 0

        /** The binding of activity, for its focus handlers. */
        @JvmStatic
        fun bindingOf(activity: ProfileActivity): ActivityProfileBinding = activity.binding

        /**
         * Returns the chosen action to the caller through the result intent and closes the screen.
         */
        private fun finishWithAction(activity: ProfileActivity, action: ToolbarAction) {
            Intent().apply {
                putExtra("toolbarAction", action)
            }.also {
                activity.setResult(Activity.RESULT_OK, it)
                activity.finish()
            }
        }
    }

    /**
     * fm!! throws if a null FragmentManager is passed; the activity passes supportFragmentManager.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        /**
         * Positions 0 to 5 match the page indices used by onItemFocused; any other position falls
         * back to the general page.
         */
        override fun getItem(position: Int): Fragment = when(position) {
            0 -> ProfileGeneralFragment()
            1 -> SecurityFragment()
            2 -> ConfidentialityFragment()
            3 -> HistoryFragment()
            4 -> DownloadsFragment()
            5 -> ProfileInfoFragment()
            else -> ProfileGeneralFragment()
        }

        /**
         * Six pages, one for each index that selectPage is given.
         */
        override fun getCount() = 6
    }
}
