/*
 * Picks the loader for the requested legal page and runs it through launchTask. The RemoteInfoData
 * it returns is then published in info for the screen to observe.
 */
package app.profile.info

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.base2.launchTask
import app.repository.ThemeRepository
import com.tv.browser.open.common.model.RemoteInfoData

/** One legal page: its last-updated date and its Markdown text, downloaded off the main thread. */
class InfoDataViewModel(val themeRepository: ThemeRepository, application: Application) : BaseViewModel(application) {

    val info = MutableLiveData<RemoteInfoData>()

    fun loadData(type: InfoDataType) {
        // Only onSuccess is given, so info changes only when a load returns a value. Each call
        // starts its own task.
        launchTask({
            when (type) {
                InfoDataType.TermsOfUse -> loadTermsOfUse()
                InfoDataType.PrivacyPolicy -> loadPrivacyPolicy()
                InfoDataType.CookiesPolicy -> loadCookiesPolicy()
            }
        }, onSuccess = { info.value = it })
    }
}
