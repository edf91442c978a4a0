/*
 * Lets the user pick how long browsing history is kept from a four-column grid of periods, and
 * hands the choice back to the caller. The view model's settings state decides which entry in the
 * shared Periods.items list starts selected. Clicks then move the selected flag between entries in
 * place and redraw only the two affected positions. The choice leaves only on back press: with a
 * selection the activity returns RESULT_OK and the period under the "period" extra, otherwise
 * normal back handling runs.
 */
package com.tv.browser.open.profile.confidentiality

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base2.BindingActivity
import app.base2.appComponent
import com.tv.browser.open.R
import app.profile.confidentiality.PeriodAdapter
import app.profile.confidentiality.SettingsLoaderViewModel
import databinding.SelectKeepHistoryBinding
import app.model.Period
import periods.Periods
import app.profile.ProfileComponent
import app.profile.ProfileComponentImpl
import analytics.ProfileSection
import androidx.viewbinding.ViewBindings as ViewLookup

class SelectKeepHistoryActivity : BindingActivity<SelectKeepHistoryBinding>(),
    PeriodAdapter.OnPeriodClickListener {

    // Shared profile component, created on first use
    override val component: ProfileComponent by lazy {
        val appProvider = appComponent
        // A component already stored in the static instance is reused, so only the first caller
        // builds one from the app component.
        if (ProfileComponent.instance == null) {
            ProfileComponent.instance = ProfileComponentImpl(appProvider)
        }
        ProfileComponent.instance as ProfileComponent
    }

    private val viewModel: SettingsLoaderViewModel by viewModels { viewModelFactory }
    /**
     * Stays null when no period matches the stored setting and nothing has been clicked, and in
     * that case back press returns no result.
     */
    private var selectedPeriod: Period? = null
    private val historyType = ProfileSection.StoreBrowsingHistory
    override val screenComponent: ProfileSection
        get() = historyType

    private var adapter: PeriodAdapter? = PeriodAdapter(this)

    override fun createBinding(): SelectKeepHistoryBinding {
        val view = layoutInflater.inflate(R.layout.activity_select_keep_history, null, false)
        // missingId follows the check order, so the exception names the first absent view:
        // recyclerView first, then title.
        var missingId = R.id.recyclerView
        val recyclerView = ViewLookup.findChildViewById(view, R.id.recyclerView) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.title
            if ((ViewLookup.findChildViewById(view, R.id.title) as TextView?) != null) {
                return SelectKeepHistoryBinding(view as ConstraintLayout, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewReady() {
        observe(viewModel.settingsState) { settings ->
            Periods.items.forEach { it.selected = false }
            selectedPeriod = null
            // For example, storeHistoryDays of 30 selects the entry whose days is 30; if no entry
            // matches, nothing is selected.
            Periods.items.find { it.days == settings.storeHistoryDays }?.let {
                it.selected = true
                selectedPeriod = it
            }
            adapter?.submitList(Periods.items)
        }
    }

    override fun onItemClick(item: Period) {
        selectedPeriod?.let { previousSelected ->
            Periods.items.find { it.titleRes == previousSelected.titleRes }?.let {
                it.selected = false
                adapter?.notifyItemChanged(Periods.items.indexOf(it))
            }
        }
        Periods.items.find { it.titleRes == item.titleRes }?.let {
            it.selected = true
            // If the old choice sits at index 1 and the click lands on index 3, only positions 1
            // and 3 are redrawn.
            adapter?.notifyItemChanged(Periods.items.indexOf(it))
        }
        selectedPeriod = item
    }

    override fun onBackPressed() {
        selectedPeriod?.let {
            Intent().apply {
                putExtra("period", it)
                setResult(RESULT_OK, this)
            }
            finish()
        } ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Change animations are turned off so the notifyItemChanged redraws from clicks show
        // without the default crossfade.
        with(binding.recyclerView) {
            layoutManager = GridLayoutManager(context, 4)
            adapter = this@SelectKeepHistoryActivity.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }
}
