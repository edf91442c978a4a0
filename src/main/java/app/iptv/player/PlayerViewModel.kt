package app.iptv.player

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import app.event.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The player's channel list overlay: hideChannels starts the auto-hide timer anew, and once it runs
 * out channelsHidden fires and the player hides the list.
 */
class PlayerViewModel(application: Application) : BaseViewModel(application) {

    private val hidden = Event<Unit>()
    val channelsHidden: LiveData<Unit> = hidden

    private var hideJob: Job? = null

    /** Hides the channel list after [HIDE_DELAY_MS] unless it is called again before. */
    fun hideChannels() {
        hideJob?.cancel()
        hideJob = viewModelScope.launch {
            delay(HIDE_DELAY_MS)
            hidden.value = Unit
        }
    }

    companion object {
        /** How long the channel list stays on screen without input. */
        const val HIDE_DELAY_MS = 5000L
    }
}
