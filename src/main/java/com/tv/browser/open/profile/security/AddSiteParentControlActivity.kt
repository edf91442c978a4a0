/*
 * Collects a website address to add to parental control. Save lowercases the typed text and
 * accepts it only if the whole string matches WEB_URL; otherwise it shows a toast. An accepted
 * address goes to the view model, and the screen closes only when onSaveWebsite emits. Cancel
 * closes the screen at once.
 */
package com.tv.browser.open.profile.security

import analytics.ProfileSection
import android.os.Bundle
import androidx.activity.viewModels
import app.base2.BindingActivity
import app.base2.getAppComponent
import app.base2.getViewModelFactory
import com.tv.browser.open.R
import databinding.ActivityAddSiteParentControlBinding
import di.ComponentOwner
import app.coroutine.setOnClickListenerSafe
import java.util.Locale
import parentcontrol.ControlledSiteViewModel
import parentcontrol.ParentControlEditorActionListener
import app.profile.ProfileComponent
import common.util.BitmapUtils.Companion.showToast

class AddSiteParentControlActivity : BindingActivity<ActivityAddSiteParentControlBinding>() {

    companion object {
        /**
         * Its only use here is as the second argument to ParentControlEditorActionListener.
         */
        const val DEFAULT_VALUE = 0
    }

    private val profileComponent by lazy {
        ProfileComponent.getInstance(getAppComponent())
    }

    override val component: ComponentOwner
        get() = profileComponent

    private val viewModel: ControlledSiteViewModel by viewModels { getViewModelFactory() }

    override val screenComponent: ProfileSection = ProfileSection.AddToParentalControl

    override fun createBinding(): ActivityAddSiteParentControlBinding {
        return ActivityAddSiteParentControlBinding.inflate(layoutInflater)
    }

    override fun onViewReady() {
        // Closing waits for the view model to report the save, so a rejected URL keeps the screen
        // open.
        observe(viewModel.onSaveWebsite) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnSave.setOnClickListenerSafe {
            // Lowercasing with Locale.ROOT avoids device-locale rules such as Turkish dotted I, so
            // "Example.COM" always becomes "example.com".
            val url = binding.url.text.toString().lowercase(Locale.ROOT)

            // matches() needs the whole text to fit the pattern: "example.com" passes, "not a url"
            // fails.
            if (android.util.Patterns.WEB_URL.matcher(url).matches()) {
                viewModel.saveSite(url)
            } else {
                showToast(this, getString(R.string.url_in_wrong_format))
            }
        }
        binding.btnCancel.setOnClickListenerSafe {
            finish()
        }

        // The keyboard action is handled by this listener, which receives the whole binding.
        binding.url.setOnEditorActionListener(ParentControlEditorActionListener(binding, DEFAULT_VALUE))
    }
}
