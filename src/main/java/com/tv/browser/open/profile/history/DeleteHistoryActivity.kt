/*
 * Asks the user to confirm deleting history and reports the outcome to the caller. Yes runs
 * deleteHistoryYesContinuation through executeCatching on the view model. Its success callback
 * sets refreshEvent, and the observer then sets RESULT_OK and finishes. No finishes without
 * setting a result.
 */
package com.tv.browser.open.profile.history

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.base2.BindingActivity
import app.base2.executeCatching
import app.coroutine.setOnClickListenerSafe
import di.ComponentOwner
import app.base2.appComponent
import app.profile.history.deleteHistoryYesContinuation
import app.profile.ProfileComponent
import app.profile.ProfileComponentImpl
import app.profile.history.HistoryRefreshViewModel
import com.tv.browser.open.databinding.ActivityDeleteHistoryBinding

class DeleteHistoryActivity : BindingActivity<ActivityDeleteHistoryBinding>() {

    private val profileComponent: ProfileComponent by lazy {
        // The profile component is shared and only created on first use
        if (ProfileComponent.instance == null) {
            ProfileComponent.instance = ProfileComponentImpl(appComponent)
        }
        ProfileComponent.instance as ProfileComponent
    }

    private val viewModel: HistoryRefreshViewModel by viewModels { viewModelFactory }

    override fun createBinding(): ActivityDeleteHistoryBinding {
        return ActivityDeleteHistoryBinding.inflate(layoutInflater)
    }

    override val component: ComponentOwner
        get() = profileComponent

    override fun onViewReady() {
        // This observer pairs with the onSuccess callback below; it is the only path that sets
        // RESULT_OK.
        observe(viewModel.refreshEvent) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding as ActivityDeleteHistoryBinding) {
            btnYes.setOnClickListenerSafe {
                with(viewModel) {
                    // refreshEvent is set only in the onSuccess callback, so the screen closes
                    // with RESULT_OK only after the deletion call completes.
                    executeCatching({
                        deleteHistoryYesContinuation(this)
                    }, onSuccess = {
                        refreshEvent.value = Unit
                    })
                }
            }
            // No result is set here, so the caller receives Android's default RESULT_CANCELED.
            btnNo.setOnClickListenerSafe { this@DeleteHistoryActivity.finish() }
        }
    }
}
