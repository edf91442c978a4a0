package com.tv.browser.open.data

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import app.component2.AppInjector
import app.source.FeedHost
import com.tv.browser.open.database.AppDatabase
import feeds.FeedServer
import injection.BrowserDataHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

/** Shared steps of the data tests. */
object DataTestSupport {
    /** The feeds the stub server serves: src/test/resources/feeds. */
    val feeds = Paths.get("src/test/resources/feeds")

    /** What Android does at process start: the manifest's content providers (FirebaseInitProvider sets up Firebase). */
    fun installProviders(app: Application) {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }

    /** Starts the stub feed server on a free port and points the feed hosts at it. */
    fun startFeedServer(): FeedServer {
        val server = FeedServer(feeds, feeds.resolve("words.txt"))
        System.setProperty(FeedHost.PROPERTY, "http://127.0.0.1:${server.start(0)}")
        return server
    }

    fun stopFeedServer(server: FeedServer) {
        server.stop()
        System.clearProperty(FeedHost.PROPERTY)
    }

    /** A new process: the database singleton, the splash component and the shared holder start over. */
    fun restart() {
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
        AppInjector.InjectorHolder.instance = null
        BrowserDataHolder.getInstance().apply {
            data = null
            version = null
            listOf(sessions, cookies, searches, filters, shortcuts, groups, tokens, errors, events,
                moviesTvItems, moviesTvCategories, controlledSites, popularItems).forEach { it.clear() }
        }
    }

    /** Runs the block off the main thread, where Room allows queries. */
    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main looper until the condition holds, for at most 30 seconds. */
    fun runMainUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
