package reward

import android.app.Application
import app.base2.BaseViewModel
import app.repository.ThemeRepository

/** The about-reward view model (app.main.ServiceProvider id 22): the remote info pages. */
class ThemeRewardViewModel(val themeRepository: ThemeRepository, application: Application) : BaseViewModel(application)
