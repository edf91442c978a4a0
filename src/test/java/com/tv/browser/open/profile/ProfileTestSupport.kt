package com.tv.browser.open.profile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dto.HistoryDto
import app.profile.SettingsCategory
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.Settings
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.database.AppDatabase
import feeds.FeedServer
import app.source.FeedHost
import app.data.SettingsRepository
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Paths
import java.time.Duration
import com.google.gson.Gson
import com.tv.browser.open.common.model.Data
import injection.BrowserDataHolder
import org.xmlpull.v1.XmlPullParser

/** Shared steps of the profile tests: the settings screen as the main screen opens it, and its data. */
object ProfileTestSupport {
    /** The TV screen the start command uses. */
    const val TV = "w960dp-h540dp-land-television-mdpi"

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** A new process with the manifest's content providers (Firebase for the Firestore stand-in). */
    fun start() {
        // The framework's wall clock (DateUtils and the like) reads the real time, as on a TV.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        DataTestSupport.restart()
        DataTestSupport.installProviders(app)
        injection.BrowserDataHolder.getInstance().authSession = null
    }

    /** The stub feed server over src/test/resources/profile (ip-api, the legal pages). */
    fun startFeedServer(): FeedServer {
        val root = Paths.get("src/test/resources/profile")
        val server = FeedServer(root, root.resolve("words.txt"))
        System.setProperty(FeedHost.PROPERTY, "http://127.0.0.1:${server.start(0)}")
        return server
    }

    /** The remote data as the splash loads it: the shipped Remote Config defaults (the legal pages' URLs). */
    fun loadRemoteData() {
        val xml = app.resources.getXml(com.tv.browser.open.R.xml.remote_config_defaults)
        var json = ""
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            if (xml.eventType == XmlPullParser.TEXT && xml.text.startsWith("{")) json = xml.text
        }
        BrowserDataHolder.getInstance().data = Gson().fromJson(json, Data::class.java)
    }

    /** ProfileActivity on the page asked for, as the main screen's Account or a blocked page opens it. */
    fun openProfile(section: SettingsCategory): ActivityController<ProfileActivity> {
        val intent = Intent(app, ProfileActivity::class.java).putExtra("section", section)
        val controller = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup()
        idle()
        return controller
    }

    /**
     * Lets background work and the main looper finish, the looper's clock moving on two seconds (so
     * layout passes run, and a click is never within the second that SafeClickListener ignores).
     */
    fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun settings(): Settings = DataTestSupport.io { SettingsRepository(app).get() }

    inline fun <reified F : Fragment> page(activity: ProfileActivity): F =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().first()

    /** Clicks the view showing [text], or the row that holds it, as the remote's centre key does. */
    fun click(root: View, text: String) {
        var view: View = find(root) { it is TextView && it.text.toString() == text } ?: error("no \"$text\" in ${texts(root)}")
        while (!view.isClickable && !view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    fun texts(root: View): List<String> {
        val found = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) found += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** Starts the activity that [caller] started (for a result or not), and returns it. */
    fun <A : Activity> started(caller: Activity, type: Class<A>): ActivityController<A> {
        val intent = shadowOf(caller).peekNextStartedActivityForResult()?.intent ?: shadowOf(caller).nextStartedActivity
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    /** Hands the result of [finished] back to [caller], as returning from it does. */
    fun returnResult(caller: Activity, finished: Activity) {
        val shadow = shadowOf(finished)
        shadowOf(caller).receiveResult(finished.intent, shadow.resultCode, shadow.resultIntent)
        idle()
    }

    /** A history row visited at [time]. */
    fun visit(title: String, url: String, time: Long) = DataTestSupport.io {
        AppDatabase.getInstance(app).historyDao.insert(HistoryDto().apply {
            setTitle(title)
            setUrl(url)
            setTime(time)
            setFavIconUrl("")
            setIncognito(false)
            setItemType(HistoryType.Default.name)
        })
    }
}
