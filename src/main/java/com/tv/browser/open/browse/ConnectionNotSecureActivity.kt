/*
 * Shows a connection-not-secure warning for the URL passed in the "url" extra and returns the
 * user's choice to the calling activity. createBinding inflates and checks the layout. onCreate
 * fills in both warning texts with a domain taken from the URL and wires three exits. Each exit
 * sets RESULT_OK with a single boolean extra, "openSecurity", "openHome" or
 * "acceptRiskAndContinue", and then finishes, so the caller tells the choices apart by which extra
 * is present. The accept button sits inside the expandable read-more section.
 */
package com.tv.browser.open.browse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.t_2
import app.base2.BindingActivity
import app.binding.ConnectionNotSecureBinding
import app.browser.AppComponent
import app.browser.AppViewModel
import app.browser.ComponentHolder
import app.coroutine.setOnClickListenerSafe
import com.skydoves.expandablelayout.ExpandableLayout
import com.tv.browser.open.R
import com.tv.browser.open.presentation.view.IconButton
import expand.ExpandRunnable
import androidx.viewbinding.ViewBindings as ViewFinder

class ConnectionNotSecureActivity : BindingActivity<ConnectionNotSecureBinding>() {

    /**
     * This property is assigned in onCreate; because it is lateinit, reading it before then
     * throws.
     */
    lateinit var errorUrl: String

    val viewModel: AppViewModel by viewModels { viewModelFactory }

    /**
     * Uses the same shared-holder pattern as other screens: ComponentHolder.Holder.instance is
     * created from appProvider only on first use and then reused.
     */
    private val browserComponent by lazy {
        val appComponent = this.appProvider
        (ComponentHolder.Holder.instance ?: run {
            ComponentHolder.Holder.instance = AppComponent(
                appComponent
            )
            ComponentHolder.Holder.instance
        }) as ComponentHolder
    }

    override val component get() = browserComponent

    /**
     * missingId is moved forward before each lookup, so if a view is missing, the thrown
     * NullPointerException names the first required view that is absent.
     */
    override fun createBinding(): ConnectionNotSecureBinding {
        val inflate =
            layoutInflater.inflate(R.layout.fragment_connection_not_secure, null, false)
        // Id reported in the error when a required view is missing
        var missingId = R.id.btnBackToSecurity
        val btnBackToSecurity = ViewFinder.findChildViewById<IconButton>(inflate, R.id.btnBackToSecurity)
        if (btnBackToSecurity != null) {
            missingId = R.id.btnHome
            val btnHome = ViewFinder.findChildViewById<IconButton>(inflate, R.id.btnHome)
            if (btnHome != null) {
                missingId = R.id.guideLineVertical
                if (ViewFinder.findChildViewById<Guideline>(inflate, R.id.guideLineVertical) != null) {
                    missingId = R.id.image
                    if (ViewFinder.findChildViewById<ImageView>(inflate, R.id.image) != null) {
                        missingId = R.id.label
                        val label = ViewFinder.findChildViewById<TextView>(inflate, R.id.label)
                        if (label != null) {
                            missingId = R.id.readMoreExpandable
                            val readMoreExpandable =
                                ViewFinder.findChildViewById<ExpandableLayout>(inflate, R.id.readMoreExpandable)
                            if (readMoreExpandable != null) {
                                missingId = R.id.scrollView
                                val scrollView = ViewFinder.findChildViewById<ScrollView>(inflate, R.id.scrollView)
                                if (scrollView != null) {
                                    missingId = R.id.title
                                    // The guideline, image and title are only checked for presence
                                    // and are not stored in the binding.
                                    if (ViewFinder.findChildViewById<TextView>(inflate, R.id.title) != null) {
                                        return ConnectionNotSecureBinding(
                                            rootView = inflate as ConstraintLayout,
                                            btnBackToSecurity = btnBackToSecurity,
                                            btnHome = btnHome,
                                            label = label,
                                            readMoreExpandable = readMoreExpandable,
                                            scrollView = scrollView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so neither errorUrl nor the later formatting
        // ever sees null.
        val formatedUrl = intent.getStringExtra("url")?:""
        errorUrl = formatedUrl
        var domain: String
        // If t_2.N throws any exception, the whole URL is shown in place of a domain.
        try {
            domain = t_2.N(formatedUrl)
        } catch (e: Exception) {
            domain = errorUrl
        }

        with(binding) {

            label.text = getString(R.string.connection_is_not_secure_description, domain)


            btnBackToSecurity.setOnClickListenerSafe {
                val intent = Intent()
                intent.putExtra("openSecurity", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            // Initial focus goes to the back-to-security button, so it is the default target for
            // key navigation.
            btnBackToSecurity.requestFocus()
            btnHome.setOnClickListenerSafe {
                val intent = Intent()
                intent.putExtra("openHome", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            // The read-more button lives in the ExpandableLayout's parent layout, not in the
            // binding. The cast throws if btnReadMode is not a TextView.
            val btnReadMode = readMoreExpandable.parentLayout.findViewById<View>(R.id.btnReadMode) as TextView
            t_2.E0(btnReadMode)

            // Tapping the section calls expand() when it is collapsed and posts an ExpandRunnable
            // when it is expanded. Either change is posted, so it runs after the click handler
            // returns.
            readMoreExpandable.setOnClickListenerSafe {
                if (binding.readMoreExpandable.isExpanded) {
                    binding.readMoreExpandable.post(ExpandRunnable(binding.readMoreExpandable))
                } else {
                    binding.readMoreExpandable.post { binding.readMoreExpandable.expand() }
                }

                // The 300 ms delay lets the posted change run before scrolling to the bottom, so
                // the end of the section is brought into view.
                binding.scrollView.postDelayed({
                    binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                }, 300)
            }

            // The accept-risk button is inside the section's second layout, so it can only be
            // reached after the section is expanded.
            val acceptRiskAndContinue = readMoreExpandable.secondLayout.findViewById<View>(R.id.btnAcceptRiskAndContinue)
            acceptRiskAndContinue.setOnClickListenerSafe {
                val intent = Intent()
                intent.putExtra("acceptRiskAndContinue", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            val riskLabel = readMoreExpandable.secondLayout.findViewById<TextView>(R.id.riskLabel)
            // This text uses the same domain as the main label, including the full-URL fallback.
            riskLabel.text =  getString(R.string.site_is_dangerous_read_more_description, domain)
        }
    }
}
