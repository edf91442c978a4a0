package com.tv.browser.open.sections

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.main2.MainFragment
import app.source.FeedHost
import com.google.gson.Gson
import com.tv.browser.open.R
import com.tv.browser.open.common.model.Data
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.main.MainActivity
import feeds.FeedServer
import injection.BrowserDataHolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser
import java.nio.file.Paths
import java.time.Duration

/**
 * The content pages as the app shows them: the main screen with the stub feed server serving
 * src/test/resources/sections-feeds (six news feeds, the anime feed; the science feed is missing,
 * so its URL fails with 404).
 */
internal object SectionsTestSupport {
    private val feeds = Paths.get("src/test/resources/sections-feeds")

    fun startFeedServer(): FeedServer {
        DataTestSupport.restart()
        // The main screen's and the pages' components, which a process keeps once made, start over
        // with the new app.
        app.main2.MainComponent.instance = null
        app.home3.ServiceLocator.ServiceLocatorHolder.implementation = null
        app.home2.AppComponent.ComponentHolder.component = null
        app.news.AppComponent.ComponentHolder.componentInstance = null
        app.home.Injector.InstanceHolder.component = null
        app.anime.HomeComponent.ComponentHolder.component = null
        val server = FeedServer(feeds, null)
        System.setProperty(FeedHost.PROPERTY, "http://127.0.0.1:${server.start(0)}")
        // What the splash leaves for the pages: the remote data (the shipped Remote Config defaults).
        val xml = RuntimeEnvironment.getApplication().resources.getXml(R.xml.remote_config_defaults)
        var json = ""
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            if (xml.eventType == XmlPullParser.TEXT && xml.text.startsWith("{")) json = xml.text
        }
        BrowserDataHolder.getInstance().data = Gson().fromJson(json, Data::class.java)
        return server
    }

    /** The main screen, started as the splash starts it. */
    fun mainActivity(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** Closes the main screen (its view models stop their work) and the feed server. */
    fun finish(main: ActivityController<MainActivity>, server: FeedServer) {
        main.pause().stop().destroy()
        DataTestSupport.stopFeedServer(server)
    }

    /** Focuses the category of a page on the main screen's rail (1 Home ... 5 Anime) and returns the page. */
    inline fun <reified T : Fragment> openPage(activity: MainActivity, index: Int): T {
        val main = activity.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment
        main.onItemFocused(index)
        DataTestSupport.runMainUntil { main.childFragmentManager.fragments.any { it is T && it.isResumed } }
        return main.childFragmentManager.fragments.first { it is T } as T
    }

    /** Runs the main looper until the list shows at least count items. */
    fun awaitItems(list: RecyclerView, count: Int): RecyclerView {
        DataTestSupport.runMainUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            (list.adapter?.itemCount ?: 0) >= count && list.findViewHolderForAdapterPosition(count - 1) != null
        }
        return list
    }

    /** Clicks the item at position as the remote's OK key does (a second after any earlier click). */
    fun click(list: RecyclerView, position: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts a list's item shows. */
    fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
