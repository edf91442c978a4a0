/*
 * Screen that lets the user leave with one of two outcomes, reported to the calling screen. Each
 * button finishes the activity with RESULT_OK and a single true boolean extra: "openSecurity" or
 * "openHome". The caller has to read that extra to decide which screen to open next. The component
 * and the view model are created lazily, on first access.
 */
package com.tv.browser.open.browse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.base2.BindingActivity
import com.tv.browser.open.databinding.FragmentSiteIsControlledBinding
import app.coroutine.setOnClickListenerSafe
import app.browser.AppViewModelAlt
import app.browser.ComponentHolder as BrowserComponent

class SiteIsControlledActivity :
    BindingActivity<FragmentSiteIsControlledBinding>() {

    /**
     * Created on first access, not when the activity is constructed.
     */
    override val component by lazy { BrowserComponent.getInstance(appProvider) }

    private val viewModel: AppViewModelAlt by viewModels { viewModelFactory }

    override fun createBinding(): FragmentSiteIsControlledBinding =
        FragmentSiteIsControlledBinding.inflate(layoutInflater)

    fun createComponent(): BrowserComponent = component

    /** The binding under the short name the screen uses. */
    private val b: FragmentSiteIsControlledBinding
        get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The result extras tell the caller which screen to open next.
        b.btnBackToSecurity.setOnClickListenerSafe {
            // Each button sets only its own extra, so the caller must check which key is present,
            // since the result code is the same.
            val resultIntent = Intent()
            resultIntent.putExtra("openSecurity", true)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
        b.btnHome.setOnClickListenerSafe {
            val resultIntent = Intent()
            resultIntent.putExtra("openHome", true)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
        // Gives the back-to-security button initial focus, so key navigation starts from it.
        b.btnBackToSecurity.requestFocus()
    }
}
