package com.tv.browser.open.reward.presentation

import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.base2.BindingActivity
import app.dailybonus.DailyBonusAdapter
import bonus.DailyBonusItem
import databinding.ActivityRewardBinding
import di.AppComponent
import di.AppComponentImpl
import di.ComponentOwner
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

    override fun createBinding(): ActivityRewardBinding = ActivityRewardBinding.inflate(layoutInflater)

    override fun onViewReady() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)
        binding.recyclerView.adapter = adapter
        observe(viewModel.value.days) { adapter.submitList(it) }
        observe(aboutViewModel.about) {
            binding.aboutLastUpdated.text = it.lastUpdated
            binding.aboutDescription.text = HtmlCompat.fromHtml(it.description, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        aboutViewModel.loadAbout()
    }

    override fun onRewardClick(item: DailyBonusItem) {
        viewModel.value.claim(item)
    }
}
