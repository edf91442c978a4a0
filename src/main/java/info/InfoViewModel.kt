package info

import android.app.Application
import app.base2.BaseViewModel

/** The Info page's view model; the page shows fixed values and opens other screens. */
class InfoViewModel(application: Application) : BaseViewModel(application)
