/*
 * Plays one IPTV channel full screen with ExoPlayer, next to a list of channels the user can
 * switch between. onCreate reads the starting channel from the "iptvChannel" intent extra, copies
 * the channel list from ChannelStore, builds the player and fills the list. Showing the controls
 * shifts the player view right by 200 density-scaled units to reveal the list, and the
 * channelsHidden observer moves it back. Playback starts in onResume and stops in onPause, and the
 * player is released in onDestroy. Back shows the controls first. While they are visible, a first
 * press arms a two-second window in which a second press exits.
 */
package com.tv.browser.open.iptv.player

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import app.base2.BindingActivity
import ui.iptv.IptvChannelAdapter
import com.google.android.exoplayer2.C
import com.google.firebase.firestore.core.CallbackDispatcher
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.tv.browser.open.R
import com.tv.browser.open.common.model.IptvChannel
import databinding.PlayerActivityBinding
import app.di.ComponentHolder as IptvComponent
import playback.PlayerEventListener
import app.iptv.player.PlayerViewModel
import analytics.ProfileSection
import store.ChannelStore
import common.util.showToast
import kotlin.math.roundToInt

class PlayerActivity : BindingActivity<PlayerActivityBinding>(), IptvChannelAdapter.ChannelListener {
    override val component: IptvComponent by lazy { IptvComponent.getInstance(appProvider) }
    override val screenComponent: ProfileSection
        get() = ProfileSection.IptvPlayer

    private var player: ExoPlayer? = null

    /** The binding under the short name the player's code uses. */
    private val b: PlayerActivityBinding
        get() = getBinding()

    /** The channel playing now. */
    var channel: IptvChannel
        get() = iptvChannel
        set(value) {
            iptvChannel = value
        }
    private val viewModel by viewModels<PlayerViewModel> { viewModelFactory }
    /**
     * Set in onCreate from the intent extra. Reading it before then throws.
     */
    private lateinit var iptvChannel: IptvChannel
    /**
     * A copy of ChannelStore.channels taken in onCreate. The adapter is handed this same list.
     */
    val channels: MutableList<IptvChannel> = mutableListOf()
    private var channelAdapter: IptvChannelAdapter? = IptvChannelAdapter(this, this)
    /**
     * Registered as a field initializer, because activity-result callbacks have to be registered
     * before the activity is started.
     */
    var activityLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 6))

    private var exitPending = false
    private var controlsVisible = false

    override fun createBinding(): PlayerActivityBinding {
        return PlayerActivityBinding.inflate(layoutInflater)
    }

    override fun onViewReady() {
        observe(viewModel.channelsHidden) {
            b.playerView.translationX = 0f
            controlsVisible = false
            // The index is found by equality against the copied list, and that row then gets
            // focus.
            val position = channels.indexOf(iptvChannel)
            b.channelsRecyclerView.scrollToPosition(position)
            b.channelsRecyclerView.findViewHolderForAdapterPosition(position)
                ?.itemView
                ?.requestFocus()
        }
    }

    fun startPlayback() {
        setProgressVisible(true)
        showControls()
        viewModel.hideChannels()

        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(iptvChannel.url))
            .build()

        // The player is built in onCreate and nulled only in onDestroy, so this relies on being
        // called between the two, as onResume and onChannelClick are.
        player!!.setMediaItem(mediaItem)
        player!!.prepare()

        player?.playWhenReady = true
    }

    private fun showControls() {
        val position = channels.indexOf(iptvChannel)
        b.channelsRecyclerView.scrollToPosition(position)
        b.channelsRecyclerView.findViewHolderForAdapterPosition(position)
            ?.itemView
            ?.requestFocus()

        // The shift in pixels is 200 times the screen density, rounded. For example, a density of
        // 2.0 gives 400 px, which opens room for the channel list.
        b.playerView.translationX = (resources.displayMetrics.density * 200f).roundToInt().toFloat()
        controlsVisible = true

        viewModel.hideChannels()
    }

    private fun stopPlayback() {
        // Stops playback and rewinds to the start, so the player is idle before a new media item
        // is set.
        player?.run {
            playWhenReady = false
            stop()
            seekTo(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iptvChannel = intent.getSerializableExtra("iptvChannel") as IptvChannel
        channels.clear()
        channels.addAll(ChannelStore.channels)
        player = ExoPlayer.Builder(this)
            .build()
        b.playerView.player = player
        b.playerView.resizeMode = 3
        player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        player?.addListener(PlayerEventListener(this))
        val audioManager =
            applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        b.channelsRecyclerView.run {
            setLayoutManager(LinearLayoutManager(context))
            adapter = channelAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            channelAdapter?.submitList(channels)
            val position = channels.indexOf(iptvChannel)
            // The scroll is deferred by 250 ms instead of being run at once.
            postDelayed(
                { scrollToPosition(position) },
                250L
            )
        }
    }

    override fun onDismiss() {
        viewModel.hideChannels()
    }

    override fun onChannelClick(item: IptvChannel) {
        // The current stream is stopped before the channel field changes, and then playback is
        // restarted with the chosen item.
        stopPlayback()
        iptvChannel = item
        startPlayback()
    }

    override fun onBackPressed() {
        // Only a press inside the armed window reaches the default back handling and leaves the
        // activity.
        if (exitPending) {
            return super.onBackPressed()
        }

        if (controlsVisible) {
            exitPending = true
            showToast(getString(R.string.please_click_back_again_to_exit))

            // Posted on the main looper so the flag is cleared on the UI thread 2000 ms after the
            // first press.
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable { exitPending = false },
                2000
            )
        } else {
            // When the controls are hidden, back reveals them instead of starting the exit
            // sequence.
            showControls()
        }
    }

    override fun onDestroy() {
        // The launcher is unregistered and the player released, and both fields are nulled so
        // later safe calls do nothing.
        activityLauncher?.unregister()
        activityLauncher = null
        player?.release()
        player = null
        super.onDestroy()
    }

    fun setProgressVisible(visible: Boolean) {
        b.progressLayout.isVisible = visible
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, which restarts playback of the same channel from the beginning.
        stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        startPlayback()
    }

    private fun handleActivityResult(activityResult: ActivityResult) {
        /* NOP */
    }
}
