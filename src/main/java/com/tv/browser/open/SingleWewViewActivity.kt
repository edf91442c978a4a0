/*
 * Hosts one BrowserWebView that loads the URL passed in the "url" intent extra. The URL is read
 * before the base activity is set up. Once the view is ready, each value from the user-agent
 * LiveData builds a web view with that agent, adds it to the CursorLayout container with
 * interception off, and loads the URL. onDestroy stops loading and drops the view.
 */
package com.tv.browser.open

import android.os.Bundle
import androidx.activity.viewModels
import app.base2.BindingActivity
import app.main.BrowserViewModel
import app.main.SingleWebViewCallbacks
import com.tv.browser.open.webview.CursorLayout
import app.binding.MainActivityBinding
import di.ActivityComponent
import main.MainComponent
import app.webview.BrowserWebView

internal class SingleWewViewActivity : BindingActivity<MainActivityBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private val mainComponent = lazy {
        MainComponent.get(appProvider)
    }

    override val component: ActivityComponent
        get() = mainComponent.value

    private val viewModel by viewModels<BrowserViewModel> { viewModelFactory }

    private var webView: BrowserWebView? = null

    private lateinit var url: String

    override fun createBinding(): MainActivityBinding {
        return MainActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string that is later passed to loadUrl unchanged; it is
        // set before super.onCreate so the lateinit field is filled before the base setup runs.
        url = intent.getStringExtra("url") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun onViewReady() {
        observe(viewModel.userAgentLiveData) { userAgentString ->
            val urlForLoad = url

            // Each emission builds a fresh non-incognito view with the emitted user agent and
            // callbacks bound to this activity.
            webView = BrowserWebView(
                context = this,
                incognitoMode = false,
                userAgentString = userAgentString,
                observer = SingleWebViewCallbacks(this@SingleWewViewActivity)
            )
            val container: CursorLayout = findViewById(R.id.container)
            container.interceptEnabled = false
            container.addView(webView)
            webView?.loadUrl(urlForLoad)
        }
    }

    override fun onDestroy() {
        // Loading is stopped before the reference is cleared.
        webView?.stopLoading()
        webView = null
        super.onDestroy()
    }

}
