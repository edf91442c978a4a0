package playback

import android.content.Intent
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.tv.browser.open.iptv.player.PlayerActivity
import com.tv.browser.open.iptv.player.PlayerErrorActivity
import timber.log.Timber

/**
 * The player's listener: the progress view goes once the stream is ready to play, and a stream
 * that fails opens the error screen, whose choice comes back to the player's result launcher.
 */
class PlayerEventListener(private val activity: PlayerActivity) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            activity.setProgressVisible(false)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Timber.e(error, "Unable to play %s", activity.channel.url)
        activity.activityLauncher?.launch(Intent(activity, PlayerErrorActivity::class.java))
    }
}
