/*
 * Shows a yes/no confirmation for deleting downloads. Yes starts DeleteDownloadsCoroutine through
 * the view model's execute, passing a UnitEmitter built on the same view model as the success
 * callback. The screen closes with RESULT_OK only when viewModel.events emits. No finishes without
 * setting a result, so the caller receives Android's default canceled result.
 */
package com.tv.browser.open.profile.downloads

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.base2.BindingActivity
import app.base2.appComponent
import base.execute
import com.tv.browser.open.R
import com.tv.browser.open.presentation.view.IconButton
import databinding.DeleteDownloadsBinding
import app.downloads.DeleteDownloadsCoroutine
import app.downloads.DownloadsBaseViewModel
import app.downloads.UnitEmitter
import extensions.setOnClickListenerSafe
import profile.ProfileComponent
import app.profile.ProfileComponentImpl
import views.ViewLookup

class DeleteDownloadsActivity : BindingActivity<DeleteDownloadsBinding>() {

    // Shared profile component, created on first use
    override val component: ProfileComponent by lazy {
        val appProvider = appComponent
        // A component already stored in the static instance is reused, and only the first caller
        // builds one.
        if (ProfileComponent.instance == null) {
            ProfileComponent.instance = ProfileComponentImpl(appProvider)
        }
        ProfileComponent.instance as ProfileComponent
    }
    private val viewModel: DownloadsBaseViewModel by viewModels { viewModelFactory }

    override fun createBinding(): DeleteDownloadsBinding {
        val view = layoutInflater.inflate(R.layout.activity_delete_downloads, null, false)
        // Six views are checked in this order: btnNo, btnYes, guideLineVertical, image, label,
        // title. The exception names the first one missing, yet only the root and the two buttons
        // go into the binding.
        var missingId = R.id.btnNo
        val btnNo = ViewLookup.findChildViewById(view, R.id.btnNo) as IconButton?
        if (btnNo != null) {
            missingId = R.id.btnYes
            val btnYes = ViewLookup.findChildViewById(view, R.id.btnYes) as IconButton?
            if (btnYes != null) {
                missingId = R.id.guideLineVertical
                if ((ViewLookup.findChildViewById(view, R.id.guideLineVertical) as Guideline?) != null) {
                    missingId = R.id.image
                    if ((ViewLookup.findChildViewById(view, R.id.image) as ImageView?) != null) {
                        missingId = R.id.label
                        if ((ViewLookup.findChildViewById(view, R.id.label) as TextView?) != null) {
                            missingId = R.id.title
                            if ((ViewLookup.findChildViewById(view, R.id.title) as TextView?) != null) {
                                return DeleteDownloadsBinding(view as ConstraintLayout, btnNo, btnYes)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewReady() {
        // Any emission closes the screen with RESULT_OK, and the emitted value is ignored.
        observe(viewModel.events) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnClickListenerSafe(binding.btnYes) {
            val value = viewModel
            // The coroutine receives the view model and a null argument, and closing is left to
            // the events observer instead of being done here.
            value.execute(DeleteDownloadsCoroutine(value, null), onSuccess = UnitEmitter(value))
        }
        setOnClickListenerSafe(binding.btnNo) { finish() }
    }
}
