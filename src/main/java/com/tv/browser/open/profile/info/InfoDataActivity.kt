/*
 * Shows one legal text (terms of use, privacy policy or cookies policy) picked by the InfoDataType
 * extra that createIntent stores under BUNDLE_KEY. onCreate reads that type, asks the view model
 * to load it, fills the title and agreement label, and registers the matching analytics section.
 * onViewReady observes the loaded info and renders its markdown description. dataType must be read
 * from the intent before either when block or the load call runs.
 */
package com.tv.browser.open.profile.info

import analytics.ProfileSection
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import app.base2.BindingActivity
import com.tv.browser.open.R
import app.binding.ActivityInfoDataBinding
import di.ComponentOwner
import io.noties.markwon.Markwon as e_2
import io.noties.markwon.Markwon.builder as f_2
import info.AgreementCheckedListener
import app.profile.info.InfoDataType
import app.profile.info.InfoDataViewModel
import app.profile.ProfileComponent
import app.di2.ComponentRegistry
import io.noties.markwon.movement.MovementMethodPlugin.create as wd_a_2
import app.base2.getAppComponent
import app.base2.getViewModelFactory

class InfoDataActivity : BindingActivity<ActivityInfoDataBinding>() {

    /**
     * Set only in onCreate from the intent extra, so reading it before then throws.
     */
    private lateinit var dataType: InfoDataType

    private val profileComponent by lazy {
        ProfileComponent.getInstance(getAppComponent())
    }

    override val component: ComponentOwner
        get() = profileComponent

    private val viewModel: InfoDataViewModel by viewModels { getViewModelFactory() }

    // Renders the description text with the configured plugins
    private val adapter: e_2 by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first use with no locking (NONE), so it must only be touched from the main
        // thread. The movement-method plugin makes links in the rendered markdown clickable.
        val builder = f_2(this)
        builder.usePlugin(wd_a_2(LinkMovementMethod.getInstance()))
        builder.usePlugin(TextDelegate(this))
        builder.build()
    }

    override fun createBinding(): ActivityInfoDataBinding {
        return ActivityInfoDataBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast throws if the activity was started without this extra, so callers
        // should go through createIntent or newIntent.
        dataType = intent.getSerializableExtra(BUNDLE_KEY) as InfoDataType
        // Only starts the load here. The result arrives later through viewModel.info, which
        // onViewReady observes.
        viewModel.loadData(dataType)
        binding.switchAgreement.setOnCheckedChangeListener(AgreementCheckedListener)
        // The value-returning when below has no else branch, so a new InfoDataType needs a branch
        // there as well as here.
        when (dataType) {
            InfoDataType.TermsOfUse -> {
                binding.title.text = getString(R.string.terms_of_use_title)
                binding.labelAgreement.text = getString(R.string.terms_of_use_agreement)
            }
            InfoDataType.PrivacyPolicy -> {
                binding.title.text = getString(R.string.privacy_policy_title)
                binding.labelAgreement.text = getString(R.string.privacy_policy_agreement)
            }
            InfoDataType.CookiesPolicy -> {
                binding.title.text = getString(R.string.cookies_policy_title)
                binding.labelAgreement.text = getString(R.string.cookies_policy_agreement)
            }
        }
        val section = when (dataType) {
            InfoDataType.TermsOfUse -> ProfileSection.TermsOfUse
            InfoDataType.PrivacyPolicy -> ProfileSection.PrivacyPolicy
            // The cookies policy maps to a section with a different name, CookieTerms.
            InfoDataType.CookiesPolicy -> ProfileSection.CookieTerms
        }
        // Runs on every onCreate, so recreating the activity registers the section again.
        ComponentRegistry.Holder.instance.tracker().register(section)
    }

    override fun onViewReady() {
        observe(viewModel.info) { data ->
            binding.label.text = getString(R.string.last_updated, data.lastUpdated)
            // The first call here builds the lazy adapter. The description view gets its text only
            // through this call.
            adapter.setMarkdown(binding.description, data.description)
            // The scroll view is made visible only after the first info value has been rendered.
            binding.scrollView.visibility = View.VISIBLE
        }
    }

    companion object {
        const val BUNDLE_KEY = "type"

        /**
         * Puts the type under BUNDLE_KEY so that the cast in onCreate succeeds.
         */
        fun createIntent(context: Context, dataType: InfoDataType): Intent {
            val intent = Intent(context, InfoDataActivity::class.java)
            intent.putExtra(BUNDLE_KEY, dataType)
            return intent
        }

        /** createIntent under the name the sign-in screen calls. */
        fun newIntent(context: Context, dataType: InfoDataType): Intent = createIntent(context, dataType)
    }
}
