/*
 * Shows a prompt about a newer app version and reports the choice to the caller. Yes sets
 * RESULT_OK with the starting intent and finishes, while Cancel finishes without setting a result.
 * The activity builds or reuses the same shared MainComponent as MainActivity and gives the Yes
 * button the initial focus.
 */
package com.tv.browser.open.main

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.base2.BindingActivity
import app.binding.NewVersionAvailableBinding
import app.coroutine.setOnClickListenerSafe
import app.main2.MainComponent
import app.main2.MainComponentImpl
import app.main2.SimpleViewModel
import screen.ProfileSection

internal class NewVersionAvailableActivity : BindingActivity<ViewBinding>() {

  override fun createBinding(): ViewBinding = NewVersionAvailableBinding.inflate(layoutInflater)
  override val component by lazy {
    val provider = appProvider
    if (MainComponent.instance == null) {
      MainComponent.instance = MainComponentImpl(provider)
    }
    MainComponent.instance as MainComponent
  }

  override val screenComponent = ProfileSection.NewVersionAvailable
  private val viewModel by viewModels<SimpleViewModel> { viewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    (binding as NewVersionAvailableBinding).btnYes.setOnClickListenerSafe {
      // MainActivity's launcher finishes the main screen when it receives this RESULT_OK.
      setResult(Activity.RESULT_OK, intent)
      finish()
    }

    (binding as NewVersionAvailableBinding).btnCancel.setOnClickListenerSafe {
      // No result is set, so the caller sees a result other than RESULT_OK and stays open.
      finish()
    }
    (binding as NewVersionAvailableBinding).btnYes.requestFocus()
  }
}
