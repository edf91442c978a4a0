package com.tv.browser.open.iptv

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.IptvPlaylistDataSource
import com.tv.browser.open.R
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.database.AppDatabase
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.iptv.player.PlayerActivity
import com.tv.browser.open.iptv.player.PlayerErrorActivity
import com.tv.browser.open.iptv.playlist.AddPlaylistFragment
import com.tv.browser.open.iptv.playlist.ChannelsFragment
import com.tv.browser.open.iptv.playlist.PlaylistsFragment
import com.tv.browser.open.iptv.start.StartFragment
import app.player.PlayerErrorResult
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The IPTV jobs, each through the screens as the app joins them: IptvActivity and its navigation, the player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class IptvJobsTest {
    private lateinit var app: Application
    private lateinit var server: IptvServer
    private lateinit var repository: IptvPlaylistDataSource

    @Before
    fun setUp() {
        DataTestSupport.restart()
        app = RuntimeEnvironment.getApplication()
        // This test's database, opened before work left over from an earlier test can reopen that test's.
        AppDatabase.getInstance(app)
        DataTestSupport.installProviders(app)
        server = IptvServer()
        repository = IptvPlaylistDataSource(app)
    }

    private val controllers = mutableListOf<ActivityController<*>>()

    /** Each activity a test starts is destroyed after it, so no work of its view models outlives the test. */
    private fun <A : Activity> start(type: Class<A>, intent: Intent? = null, created: (A) -> Unit = {}): A =
        Robolectric.buildActivity(type, intent).also { controllers += it }.create().also { created(it.get()) }
            .start().postCreate(null).resume().visible().get().also { idle() }

    @After
    fun tearDown() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
    }

    private fun iptv(): IptvActivity = start(IptvActivity::class.java)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper with the clock in step with real time (the player's thread waits on that clock). */
    private fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Runs as [runFor] until [condition] holds, for at most 30 seconds. */
    private fun runMainUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            runFor(20)
        }
    }

    /** A click as the remote gives it: the app's click listeners drop a click within a second of the one before. */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
        idle()
    }

    private fun IptvActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun RecyclerView.titles(): List<String> = rows().map { it.texts().first { t -> t.isNotEmpty() } }

    private fun list(activity: IptvActivity): RecyclerView = activity.screen()!!.requireView().findViewById(R.id.recyclerView)

    private fun save(title: String, file: String, channels: Int) = io { repository.savePlaylist(title, server.url(file), channels) }

    @Test
    fun startMenuOffersToAddAPlaylistAndToWatchThemOnceThereIsOne() {
        var activity = iptv()
        assertTrue(activity.screen() is StartFragment)
        runMainUntil { list(activity).childCount > 0 }
        assertEquals(listOf("Add new playlist"), list(activity).titles())

        save("My TV", "list.m3u", 3)
        activity = iptv()
        runMainUntil { list(activity).childCount == 2 }
        assertEquals(listOf("Add new playlist", "Watch your playlists"), list(activity).titles())
    }

    @Test
    fun playlistAddedByUrlIsSavedAndListed() {
        val activity = iptv()
        runMainUntil { list(activity).childCount > 0 }
        click(list(activity).rows()[0])
        idle()
        val form = activity.screen() as AddPlaylistFragment
        val view = form.requireView()
        // An empty field is refused with a prompt.
        click(view.findViewById(R.id.btnSave))
        assertEquals("Please enter the playlist URL", ShadowToast.getTextOfLatestToast())
        view.findViewById<TextView>(R.id.url).text = server.url("list.m3u")
        // The keyboard's Done moves on from the URL to the name.
        view.findViewById<TextView>(R.id.url).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(view.findViewById<View>(R.id.name).isFocused)
        click(view.findViewById(R.id.btnSave))
        assertEquals("Please enter the playlist name", ShadowToast.getTextOfLatestToast())
        view.findViewById<TextView>(R.id.name).text = "My TV"
        click(view.findViewById(R.id.btnSave))

        runMainUntil { activity.screen() is PlaylistsFragment && list(activity).childCount > 0 }
        assertEquals(listOf("My TV", "3"), list(activity).rows()[0].texts())
        val row = io { repository.all }.single()
        assertEquals("My TV" to server.url("list.m3u"), row.title to row.url)
    }

    /** Start → Watch your playlists → the playlist → its channels. */
    private fun openChannels(): IptvActivity {
        save("My TV", "list.m3u", 3)
        val activity = iptv()
        runMainUntil { list(activity).childCount == 2 }
        click(list(activity).rows()[1])
        runMainUntil { activity.screen() is PlaylistsFragment && list(activity).childCount > 0 }
        click(list(activity).rows()[0])
        runMainUntil { activity.screen() is ChannelsFragment && categories(activity).childCount > 0 }
        return activity
    }

    private fun categories(activity: IptvActivity): RecyclerView = activity.screen()!!.requireView().findViewById(R.id.categoriesRecyclerView)

    private fun channels(activity: IptvActivity): RecyclerView = activity.screen()!!.requireView().findViewById(R.id.channelsRecyclerView)

    @Test
    fun playlistShowsItsCategoriesAndTheChannelsOfTheOneFocused() {
        val activity = openChannels()
        val view = activity.screen()!!.requireView()
        assertEquals("My TV", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(setOf("News", "Sport"), categories(activity).titles().toSet())
        val sport = categories(activity).rows().first { it.texts().contains("Sport") }
        sport.requestFocus()
        runMainUntil { channels(activity).titles() == listOf("Sport Two", "Sport Three") }
        assertEquals("2 channels", view.findViewById<TextView>(R.id.channelsLabel).text.toString())
    }

    @Test
    fun backFromChannelsShowsTheListAgain() {
        val activity = openChannels()
        runFor(3000)
        activity.onBackPressedDispatcher.onBackPressed()
        runMainUntil { activity.screen() is PlaylistsFragment }
        runFor(1000)
        assertEquals(listOf("My TV"), list(activity).titles())
    }

    @Test
    fun deletedPlaylistLeavesTheList() {
        save("Other", "bad.m3u", 0)
        val activity = openChannels()
        click(activity.screen()!!.requireView().findViewById(R.id.btnDelete))
        runMainUntil { activity.screen() is PlaylistsFragment }
        assertEquals(listOf("Other"), io { repository.all }.map { it.title })
        // The list follows the table: the deleted playlist leaves it once the change comes through.
        runMainUntil { list(activity).childCount > 0 && list(activity).titles() == listOf("Other") }
    }

    /** Opens the channel titled [title], of the category [group] of My TV, in the player. */
    private fun play(group: String, title: String, created: (PlayerActivity) -> Unit = {}): PlayerActivity {
        val activity = openChannels()
        categories(activity).rows().first { it.texts().contains(group) }.requestFocus()
        runMainUntil { channels(activity).rows().any { it.texts().contains(title) } }
        click(channels(activity).rows().first { it.texts().contains(title) })
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        return start(PlayerActivity::class.java, intent, created)
    }


    @Test
    fun channelPlaysAndTheListHidesAndSwitchesChannel() {
        // The progress view as each player state comes (the stream may be ready before the activity has started).
        val states = mutableListOf<Pair<Int, Int>>()
        val player = play("News", "News One ") {
            val progress = it.findViewById<View>(R.id.progressLayout)
            it.findViewById<StyledPlayerView>(R.id.playerView).player!!.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    states += playbackState to progress.visibility
                }
            })
        }
        val progress = player.findViewById<View>(R.id.progressLayout)
        val list = player.findViewById<RecyclerView>(R.id.channelsRecyclerView)
        runMainUntil { (Player.STATE_READY to View.GONE) in states }
        assertTrue((Player.STATE_BUFFERING to View.VISIBLE) in states)
        // The channel list shows beside the video, then hides on its own.
        assertTrue(player.findViewById<View>(R.id.playerView).translationX > 0)
        runFor(5500)
        assertEquals(0f, player.findViewById<View>(R.id.playerView).translationX)
        // With the list hidden, Back shows it; with it shown, Back asks for a second press, which leaves.
        @Suppress("DEPRECATION") player.onBackPressed()
        assertTrue(player.findViewById<View>(R.id.playerView).translationX > 0)
        click(list.rows().first { it.texts().contains("Sport Three") })
        assertEquals("Sport Three", player.channel.title)
        runMainUntil { progress.visibility == View.GONE }
        @Suppress("DEPRECATION") player.onBackPressed()
        assertEquals("Press Back again to leave the player", ShadowToast.getTextOfLatestToast())
        assertFalse(player.isFinishing)
        @Suppress("DEPRECATION") player.onBackPressed()
        assertTrue(player.isFinishing)
    }

    @Test
    fun streamThatFailsOpensTheErrorScreenWhichHandsBackTheChoice() {
        val player = play("Sport", "Sport Two")
        runMainUntil { shadowOf(player).peekNextStartedActivityForResult() != null }
        val started = shadowOf(player).nextStartedActivityForResult
        assertEquals(PlayerErrorActivity::class.java.name, started.intent.component!!.className)
        val error = start(PlayerErrorActivity::class.java, started.intent)
        click(error.findViewById(R.id.btnNextChannel))
        assertTrue(error.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(error).resultCode)
        assertEquals(PlayerErrorResult.NextChannel, shadowOf(error).resultIntent.getSerializableExtra("playerErrorResult"))
        // Back in the player, the choice plays the next channel of the list.
        shadowOf(player).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(error).resultIntent)
        assertEquals("Sport Three", player.channel.title)
    }

    /** The error screen's choice, handed back to [player] as the player's error listener starts the screen. */
    private fun choose(player: PlayerActivity, choice: PlayerErrorResult) {
        player.activityLauncher!!.launch(Intent(player, PlayerErrorActivity::class.java))
        val started = shadowOf(player).nextStartedActivityForResult
        shadowOf(player).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("playerErrorResult", choice))
        idle()
    }

    @Test
    fun errorScreenChoicesRestartMoveOnWrappingOrClose() {
        val player = play("Sport", "Sport Three")
        val progress = player.findViewById<View>(R.id.progressLayout)
        runMainUntil { progress.visibility == View.GONE }
        // A stream that failed leaves the player idle; Try again loads the same channel again (progress shown until ready).
        val exo = player.findViewById<StyledPlayerView>(R.id.playerView).player!!
        exo.stop()
        choose(player, PlayerErrorResult.TryAgain)
        assertEquals("Sport Three", player.channel.title)
        assertTrue(exo.playWhenReady && exo.playbackState != Player.STATE_IDLE)
        runMainUntil { progress.visibility == View.GONE }
        // Sport Three is the last channel: the next one is the first.
        choose(player, PlayerErrorResult.NextChannel)
        assertEquals("News One ", player.channel.title)
        assertFalse(player.isFinishing)
        choose(player, PlayerErrorResult.Finish)
        assertTrue(player.isFinishing)
    }
}
