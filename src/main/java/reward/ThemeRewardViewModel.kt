package reward

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.base2.launchTask
import app.repository.ThemeRepository
import app.reward.LoadAboutRewardCoroutine
import com.tv.browser.open.common.model.RemoteInfoData

/**
 * The about-reward view model (app.main.ServiceProvider id 22): the text behind the remote data's
 * aboutRewardUrl, downloaded off the main thread.
 */
class ThemeRewardViewModel(val themeRepository: ThemeRepository, application: Application) : BaseViewModel(application) {

    val about = MutableLiveData<RemoteInfoData>()

    fun loadAbout() {
        launchTask(LoadAboutRewardCoroutine(this), onSuccess = { about.value = it })
    }
}
