package reward

import android.app.Application
import app.base2.BaseViewModel

/** The daily bonus screen's view model (app.main.ViewModelFactory id 10). */
class RewardViewModel(application: Application) : BaseViewModel(application)
