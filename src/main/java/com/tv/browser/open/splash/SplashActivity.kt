/*
 * Shows an animated logo and progress drawable until SplashViewModel reports that search trends
 * are updated, then opens MainActivity and closes itself. The animations start in onCreate and are
 * stopped and cleared either when the update arrives or in onDestroy, whichever comes first. The
 * view model comes from viewModelFactory, and the lazily created SplashComponent is exposed as the
 * component.
 */
package com.tv.browser.open.splash

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import androidx.activity.viewModels
import app.base2.BindingActivity
import binding.SplashBinding
import com.tv.browser.open.main.MainActivity
import di.ComponentOwner
import app.component2.SplashComponent
import app.component2.SplashViewModel

class SplashActivity : BindingActivity<SplashBinding>() {

    private var logoAnimation: AnimationDrawable? = null
    private var progressAnimation: AnimationDrawable? = null

    private val viewModel by viewModels<SplashViewModel> { viewModelFactory }

    // Shared splash component, created on first access from the app provider
    private val splashComponent by lazy { SplashComponent.get(appProvider) }

    override fun createBinding(): SplashBinding {
        return SplashBinding.inflate(layoutInflater)
    }

    override val component: ComponentOwner
        get() = splashComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to AnimationDrawable? gives null for a missing drawable, which the safe calls
        // then skip; a drawable of another type throws.
        logoAnimation = (binding as SplashBinding).logo.drawable as AnimationDrawable?
        logoAnimation?.start()
        progressAnimation = (binding as SplashBinding).progress.drawable as AnimationDrawable?
        progressAnimation?.start()
    }

    override fun onViewReady() {
        // finish removes the splash from the back stack, so going back from MainActivity does not
        // return here.
        observe(viewModel.searchTrendsUpdated) {

            logoAnimation?.stop()
            logoAnimation = null

            progressAnimation?.stop()
            progressAnimation = null

            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        // Covers destruction before the update arrives; nulling makes stopping a second time a
        // no-op.
        logoAnimation?.stop()
        logoAnimation = null

        progressAnimation?.stop()
        progressAnimation = null

        super.onDestroy()
    }
}
