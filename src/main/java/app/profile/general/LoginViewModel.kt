package app.profile.general

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.repository.ThemeRepository
import kotlin.coroutines.Continuation
import session.AuthSession

/**
 * The sign-in screen: once Google answers, the account is completed with the user's country and
 * handed back through googleAccount.
 */
class LoginViewModel(val themeRepository: ThemeRepository, application: Application) : BaseViewModel(application) {

    val googleAccount = MutableLiveData<AuthSession>()
}

/** The user's country, looked up from the network address (ip-api); empty when unknown. */
class LoginCoroutine(private val viewModel: LoginViewModel, completion: Continuation<*>?) : suspend () -> String {
    override suspend fun invoke(): String = viewModel.themeRepository.getFavorites()
}

/** The signed-in account with the country found. */
class LoginSuccessHandler(private val viewModel: LoginViewModel, private val user: AuthSession) : (String) -> Unit {
    override fun invoke(country: String) {
        viewModel.googleAccount.value = user.copy(country = country)
    }
}

/** The signed-in account as Google gave it, when the country could not be found. */
class LoginFailureHandler(private val viewModel: LoginViewModel, private val user: AuthSession) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.googleAccount.value = user
    }
}
