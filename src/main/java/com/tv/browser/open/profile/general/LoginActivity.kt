/*
 * Shows a sign-in screen that starts the Google sign-in flow and hands the chosen account back to
 * the caller. A tap on the sign-in button launches the client's sign-in intent through an activity
 * result launcher created when the activity is constructed. When the view model's googleAccount
 * emits, the activity returns it as the "googleAccount" extra with RESULT_OK and finishes. The
 * terms and privacy buttons only open InfoDataActivity with the matching InfoDataType.
 */
package com.tv.browser.open.profile.general

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.t_2
import androidx.viewbinding.ViewBinding
import app.base2.BindingActivity
import app.coroutine.setOnClickListenerSafe
import di.ComponentOwner
import app.base2.appComponent
import com.google.firebase.firestore.core.CallbackDispatcher
import app.profile.ProfileComponent
import app.profile.ProfileComponentImpl
import analytics.ProfileSection
import app.profile.general.LoginViewModel
import app.profile.info.InfoDataType
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.tv.browser.open.databinding.ActivityLoginBinding
import com.tv.browser.open.profile.info.InfoDataActivity

class LoginActivity : BindingActivity<ActivityLoginBinding>() {

    private val profileComponent: ProfileComponent by lazy {
        // The profile component is shared and only created on first use
        if (ProfileComponent.instance == null) {
            ProfileComponent.instance = ProfileComponentImpl(appComponent)
        }
        ProfileComponent.instance as ProfileComponent
    }

    /**
     * Reading component goes through profileComponent, so the first read creates the shared
     * instance if it does not exist yet.
     */
    override val component: ComponentOwner
        get() = profileComponent

    /**
     * The view model is exposed as a Lazy, so it is created from viewModelFactory only on the
     * first read of value.
     */
    val viewModel: Lazy<LoginViewModel> = viewModels { viewModelFactory }

    override val screenComponent: ProfileSection = ProfileSection.Login

    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * These options ask for the account's email on top of the default sign-in; onCreate turns them
     * into the client.
     */
    private val signInOptions: GoogleSignInOptions =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

    /**
     * The launcher is registered in a property initializer, so registration happens during
     * construction, before the activity starts. It is nullable so onDestroy can drop it.
     */
    private var signInLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 11))

    override fun createBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun onViewReady() {
        // Every emission ends the screen, returning the account to the caller under the key
        // "googleAccount".
        observe(viewModel.value.googleAccount) {
            val intent = Intent()
            intent.putExtra("googleAccount", it)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The client must be set here, before any sign-in click reads it; the lateinit field would
        // throw if it were read earlier.
        googleSignInClient = GoogleSignIn.getClient(this, signInOptions)
        with(binding as ActivityLoginBinding) {
            t_2.E0(btnTermsOfUse)
            t_2.E0(btnPrivacyPolicy)
            btnTermsOfUse.setOnClickListenerSafe { startActivity(InfoDataActivity.newIntent(this@LoginActivity, InfoDataType.TermsOfUse)) }
            btnPrivacyPolicy.setOnClickListenerSafe { startActivity(InfoDataActivity.newIntent(this@LoginActivity, InfoDataType.PrivacyPolicy)) }
            // The sign-in button gets the starting focus.
            btnSignIn.requestFocus()
            btnSignIn.setOnClickListenerSafe {
                val signInIntent = googleSignInClient.signInIntent
                // After onDestroy the launcher is null, so a late click does nothing.
                signInLauncher?.launch(signInIntent)
            }
        }
    }

    override fun onDestroy() {
        // The launcher is unregistered before the reference is cleared, so no callback stays tied
        // to this destroyed activity.
        signInLauncher?.unregister()
        signInLauncher = null
        super.onDestroy()
    }
}
