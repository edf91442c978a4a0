package com.tv.browser.open.reward.presentation

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base2.BindingActivity
import app.dailybonus.DailyBonusAdapter
import bonus.DailyBonusItem
import databinding.ActivityRewardBinding
import di.AppComponent
import di.AppComponentImpl
import di.ComponentOwner
import io.noties.markwon.Markwon
import reward.RewardViewModel
import reward.ThemeRewardViewModel

/**
 * The daily bonus screen, opened by the toolbar's Bonus: the fourteen days (today's one to claim),
 * and the about text behind the remote data's aboutRewardUrl.
 */
class RewardActivity : BindingActivity<ActivityRewardBinding>(), DailyBonusAdapter.OnRewardClickListener {

    /** The reward component, built once from the app component. */
    override val component: ComponentOwner
        get() = AppComponent.Holder.component ?: AppComponentImpl(appProvider).also { AppComponent.Holder.component = it }

    /** The days; a screen that returns here refreshes them (CallbackDispatcher kind 15). */
    val viewModel = viewModels<RewardViewModel> { viewModelFactory }

    private val aboutViewModel by viewModels<ThemeRewardViewModel> { viewModelFactory }

    private val adapter = DailyBonusAdapter(this)

    /** Renders the about text, Markdown as the info pages' descriptions are. */
    private val markwon by lazy(LazyThreadSafetyMode.NONE) { Markwon.create(this) }

    override fun createBinding(): ActivityRewardBinding = ActivityRewardBinding.inflate(layoutInflater)

    override fun onViewReady() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)
        binding.recyclerView.adapter = adapter
        observe(viewModel.value.days) { adapter.submitList(it) }
        observe(aboutViewModel.about) {
            binding.aboutLastUpdated.text = it.lastUpdated
            markwon.setMarkdown(binding.aboutDescription, it.description)
        }
        aboutViewModel.loadAbout()
    }

    override fun onRewardClick(item: DailyBonusItem) {
        viewModel.value.claim(item)
    }
}
