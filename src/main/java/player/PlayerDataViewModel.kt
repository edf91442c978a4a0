package player

import android.app.Application
import app.base2.BaseViewModel

/**
 * The view model of the player's error screen. The screen keeps no state of its own: its buttons
 * only hand their choice back to the player.
 */
class PlayerDataViewModel(application: Application) : BaseViewModel(application)
