package reward

import android.app.Application
import app.base2.BaseViewModel

/** The daily bonus screen's state view model (app.main.ViewModelFactory id 11). */
class RewardStateViewModel(application: Application) : BaseViewModel(application)
