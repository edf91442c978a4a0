/*
 * Each test plays the download service: enqueue() puts a request into Robolectric's
 * DownloadManager, sets the state its query reports through state(), and writes the row through
 * the app's repository. open() then builds ProfileActivity on its Downloads section and hands back
 * the one DownloadsFragment. lines() and texts() turn every adapter position into the joined text
 * a viewer would read, and awaitLines() polls that until it matches. The looper only runs when
 * idle() or a wait loop drives it, so each step that expects the page to change runs the main
 * looper first.
 */
package com.tv.browser.open.downloads

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.component.ComponentProvider
import app.downloads.DownloadsFragment
import app.dto.DownloadDto
import app.dto.DownloadMapper
import app.profile.ProfileComponent
import app.profile.SettingsCategory
import com.tv.browser.open.R
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.data.DataTestSupport.runMainUntil
import com.tv.browser.open.database.AppDatabase
import com.tv.browser.open.profile.ProfileActivity
import com.tv.browser.open.profile.downloads.DeleteDownloadsActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/**
 * The settings' Downloads page: the list by day with the progress the download manager reports, open,
 * cancel and delete, and delete all. The test plays the download service: it sets each request's state as
 * DownloadManager's query reports it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class DownloadsPageTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The cast holds only while the test application implements ComponentProvider; otherwise every
     * test that enqueues fails here.
     */
    private val repository get() = (app as ComponentProvider).component.playbackRepository
    private val downloadManager get() = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val folder get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    private val day = SimpleDateFormat("EEEE, MMMM dd, yyyy")
    /**
     * Only open() sets it, so tearDown checks isInitialized before driving the lifecycle down.
     */
    private lateinit var controller: ActivityController<ProfileActivity>

    @Before
    fun setUp() {
        DataTestSupport.restart()
        // A static left set by an earlier test would otherwise carry into this test's profile
        // screens.
        ProfileComponent.instance = null
        // As on a device, the public folders are in the external storage (Robolectric puts them apart).
        ShadowEnvironment.setExternalStorageDirectory(folder.parentFile!!.toPath())
        DataTestSupport.installProviders(app)
        // The device's clock shows today's date (Robolectric's starts in 1970), which the day headers read.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    @After
    fun tearDown() {
        // The lifecycle is wound down in order (pause, stop, destroy), and idle() then runs what
        // the destroy posted, before the next test starts.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        idle()
    }

    /** A download as the browser records it: enqueued, then its row (BrowserViewModel.onDownloadStarted). */
    private fun enqueue(name: String, size: Long, status: Int, received: Long = 0): Long {
        // Only names ending in ".mp4" get video/mp4; every other name is recorded as
        // application/zip.
        val mimeType = if (name.endsWith(".mp4")) "video/mp4" else "application/zip"
        val url = "http://files.example/$name"
        val request = DownloadManager.Request(Uri.parse(url))
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        val id = downloadManager.enqueue(request)
        // The state must be on the request before the page first queries the manager, or the first
        // poll reads the shadow's defaults.
        state(request, status, size, received)
        io { repository.saveRecord(id, url, "", mimeType, size) }
        return id
    }

    /**
     * Returns the request's shadow; calling it again later moves a download on between two polls
     * of the page.
     */
    private fun state(request: DownloadManager.Request, status: Int, total: Long, received: Long) =
        shadowOf(request).apply { this.status = status; totalSize = total; bytesSoFar = received }

    /**
     * Gives null once the page has removed the request, which is how cancel and delete are checked
     * below.
     */
    private fun request(id: Long) = shadowOf(downloadManager).getRequest(id)

    /**
     * The first value of the DAO's flow is the table as it stands at the moment of the call.
     */
    private fun rows() = io { AppDatabase.getInstance(app).downloadDao.observeAll().first() }

    private fun open(): DownloadsFragment {
        controller = Robolectric.buildActivity(ProfileActivity::class.java,
            Intent(app, ProfileActivity::class.java).putExtra("section", SettingsCategory.Downloads)).setup()
        // Runs the fragment transaction, so the search finds the fragment; single() fails on none
        // or on more than one.
        idle()
        return controller.get().supportFragmentManager.fragments.filterIsInstance<DownloadsFragment>().single()
    }

    /**
     * Each call moves the looper's clock 100 ms on and runs the tasks that fall due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The list's rows, top to bottom, each as the adapter binds it: its shown texts joined by " · ". */
    private fun lines(fragment: DownloadsFragment): List<String> {
        idle()
        val list = fragment.binding.recyclerView
        val adapter = list.adapter!!
        // Each position is bound into a fresh holder instead of read from the attached children,
        // so rows scrolled off the screen are listed too.
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            texts(holder.itemView).joinToString(" · ")
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view gives no text, so a progress or size the adapter hides drops out of the
        // line.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    /** Waits for the list to show [expected] (the adapter diffs off the main thread), then compares. */
    private fun awaitLines(fragment: DownloadsFragment, expected: List<String>) {
        val end = System.currentTimeMillis() + 15_000
        // lines() idles the looper on every round; after 15 seconds of wall time the assertion
        // shows the difference.
        while (lines(fragment) != expected && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(expected, lines(fragment))
    }

    private fun row(fragment: DownloadsFragment, name: String): View {
        idle()
        val list = fragment.binding.recyclerView
        // Only attached children are searched, and exactly one of them must show the name.
        return (0 until list.childCount).map(list::getChildAt).single { name in texts(it) }
    }

    @Test
    fun pageListsTheDownloadsByDayNewestFirst() {
        val now = System.currentTimeMillis()
        io {
            val dao = AppDatabase.getInstance(app).downloadDao
            // old.zip is written three days back with id 100, yesterday.zip one day back with id
            // 101.
            listOf("old.zip" to now - 3 * DAY, "yesterday.zip" to now - DAY).forEachIndexed { i, (name, time) ->
                dao.insert(DownloadDto().apply {
                    downloadId = 100L + i; url = "http://files.example/$name"; fileName = name; mimeType = "application/zip"
                    fileTime = time; fileSize = 2_000; receivedSize = 2_000; downloadCompleted = 1
                })
            }
        }
        enqueue("clip.mp4", 1_500_000, DownloadManager.STATUS_SUCCESSFUL, 1_500_000)
        // report.zip is recorded after clip.mp4, so its row is the newer one and is listed above.
        enqueue("report.zip", 500, DownloadManager.STATUS_SUCCESSFUL, 500)
        val fragment = open()
        // fileTime is read only after the page has marked both rows finished.
        runMainUntil { rows().all { it.downloadCompleted == 1 } }
        val time = SimpleDateFormat("HH:mm:ss")
        val rows = rows().associateBy { it.fileName }
        // Sizes are shown in units of 1000: 500 gives "500 B", 1_500_000 gives "1.5 MB", 2_000
        // gives "2.0 kB". Only today and yesterday get a word in front of the date.
        awaitLines(fragment, listOf(
            "Today – " + day.format(Date(now)),
            "report.zip · 500 B · ${time.format(Date(rows.getValue("report.zip").fileTime))}",
            "clip.mp4 · 1.5 MB · ${time.format(Date(rows.getValue("clip.mp4").fileTime))}",
            "Yesterday – " + day.format(Date(now - DAY)),
            "yesterday.zip · 2.0 kB · ${time.format(Date(now - DAY))}",
            day.format(Date(now - 3 * DAY)),
            "old.zip · 2.0 kB · ${time.format(Date(now - 3 * DAY))}",
        ))
        assertEquals(View.GONE, fragment.binding.containerEmpty.visibility)
    }

    @Test
    fun progressIsPolledFromTheDownloadManagerUntilTheDownloadEnds() {
        // 3_000 of 10_000 shows as 30%; broken.zip's 1_000 of 4_000 shows as 25%, and it is listed
        // first as the later record.
        val running = enqueue("movie.mp4", 10_000, DownloadManager.STATUS_RUNNING, 3_000)
        val failing = enqueue("broken.zip", 4_000, DownloadManager.STATUS_RUNNING, 1_000)
        val fragment = open()
        awaitLines(fragment, listOf("Today – " + day.format(Date()), "broken.zip · 1.0 kB / 4.0 kB · 25%",
            "movie.mp4 · 3.0 kB / 10.0 kB · 30%"))
        assertEquals(View.VISIBLE, row(fragment, "movie.mp4").findViewById<View>(R.id.downloadProgress).visibility)

        // The next poll, five seconds on: the finished one shows its size and time, the failed one what it got.
        state(request(running), DownloadManager.STATUS_SUCCESSFUL, 10_000, 10_000)
        state(request(failing), DownloadManager.STATUS_FAILED, 4_000, 1_000)
        // Waits until a poll has seen both ends.
        runMainUntil { rows().all { it.downloadCompleted == 1 } }
        val movie = rows().single { it.fileName == "movie.mp4" }
        assertEquals(10_000L, movie.receivedSize)
        // The failed row keeps 0 received, although the request reported 1_000, so its line reads
        // "0 B / 4.0 kB · 0%".
        assertEquals(0L, rows().single { it.fileName == "broken.zip" }.receivedSize)
        awaitLines(fragment, listOf("Today – " + day.format(Date()), "broken.zip · 0 B / 4.0 kB · 0%",
            "movie.mp4 · 10.0 kB · " + SimpleDateFormat("HH:mm:ss").format(Date(movie.fileTime))))
        assertEquals(View.GONE, row(fragment, "movie.mp4").findViewById<View>(R.id.downloadProgress).visibility)
    }

    @Test
    fun aFinishedDownloadOpensARunningOneIsCancelledAndTheTrashDeletesOne() {
        val finished = enqueue("sample.zip", 165, DownloadManager.STATUS_SUCCESSFUL, 165)
        // The finished download gets a 165-byte file on disk; report.zip gets none, which the SDK
        // 29 check below relies on.
        File(folder, "sample.zip").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(165)) }
        val running = enqueue("report.zip", 5_638, DownloadManager.STATUS_RUNNING, 2_000)
        val fragment = open()
        // One day header and two downloads.
        runMainUntil { lines(fragment).size == 3 }
        val activity = controller.get()

        // Open: a finished one goes to the app that views it; a running one doesn't open.
        row(fragment, "report.zip").findViewById<View>(R.id.container).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        row(fragment, "sample.zip").findViewById<View>(R.id.container).performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("content://com.tv.browser.open.provider/downloads/sample.zip"), view.data)
        // The only flag set is the read grant on the provider's URI.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.flags)

        // Before Android 11 a missing file is said.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            fragment.openFile(DownloadMapper.convertDto(rows().single { it.fileName == "sample.zip" }))
            assertEquals(Uri.parse("content://com.tv.browser.open.provider/downloads/sample.zip"),
                shadowOf(activity).nextStartedActivity.data)
            fragment.openFile(DownloadMapper.convertDto(rows().single { it.fileName == "report.zip" }))
            assertEquals(app.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        // No app takes it: said so.
        shadowOf(app).checkActivities(true)
        row(fragment, "sample.zip").findViewById<View>(R.id.container).performClick()
        assertEquals(app.getString(R.string.no_application_to_open_this_file), ShadowToast.getTextOfLatestToast())

        // The close icon of a running one cancels it: gone from the download manager and the list.
        row(fragment, "report.zip").findViewById<View>(R.id.btnDelete).performClick()
        // The header and sample.zip remain.
        runMainUntil { lines(fragment).size == 2 }
        assertNull(request(running))
        // The trash icon of a finished one deletes it; the empty page shows.
        row(fragment, "sample.zip").findViewById<View>(R.id.btnDelete).performClick()
        // Deleting the last row swaps the list for the empty view.
        runMainUntil { fragment.binding.containerEmpty.visibility == View.VISIBLE }
        assertNull(request(finished))
        assertEquals(emptyList<Any>(), rows())
    }

    @Test
    fun deleteAllAsksThenClearsTheListOnYesOnly() {
        enqueue("sample.zip", 165, DownloadManager.STATUS_SUCCESSFUL, 165)
        enqueue("report.zip", 5_638, DownloadManager.STATUS_RUNNING, 2_000)
        val fragment = open()
        runMainUntil { lines(fragment).size == 3 }
        fragment.binding.btnClearDownloads.performClick()
        // The confirm screen is only recorded as a started intent, so each answer below builds it
        // from that intent.
        val ask = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(DeleteDownloadsActivity::class.java.name, ask.intent.component!!.className)

        // No: nothing is deleted.
        val no = Robolectric.buildActivity(DeleteDownloadsActivity::class.java, ask.intent).setup()
        no.get().binding.btnNo.performClick()
        assertTrue(no.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(no.get()).resultCode)
        // Both rows are still there after No.
        assertEquals(2, rows().size)

        // Yes: the table is cleared, the screen closes with RESULT_OK and the list empties.
        val yes = Robolectric.buildActivity(DeleteDownloadsActivity::class.java, ask.intent).setup()
        yes.get().binding.btnYes.performClick()
        runMainUntil { yes.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(yes.get()).resultCode)
        assertEquals(emptyList<Any>(), rows())
        runMainUntil { fragment.binding.containerEmpty.visibility == View.VISIBLE }
        // With the table empty the data container is hidden as the empty view shows.
        assertEquals(View.GONE, fragment.binding.containerData.visibility)
    }

    private companion object {
        /**
         * 86_400_000 ms, subtracted from now to date the stored rows.
         */
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
