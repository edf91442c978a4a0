package com.tv.browser.open.downloads

import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import app.webview.BlobDownloadHandler
import com.tv.browser.open.R
import com.tv.browser.open.browse.BrowserTestSupport
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.database.AppDatabase
import com.tv.browser.open.dev.DeviceDownloads
import feeds.FeedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first

/** Job 1 of the downloads: a download link opened in the browser, and a blob: link through the page's OpenBrowser interface. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceDownloads.Service::class, DeviceDownloads.Page::class])
class DownloadStartTest {
    private lateinit var server: FeedServer
    private lateinit var base: String
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getInstance(app).downloadDao
    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    @Before
    fun setUp() {
        BrowserTestSupport.reset()
        server = FeedServer(DataTestSupport.feeds, null)
        base = "http://127.0.0.1:${server.start(0)}/files.tvbrowser.example"
    }

    @After
    fun tearDown() {
        BrowserTestSupport.closeAll()
        server.stop()
    }

    @Test
    fun downloadLinkIsEnqueuedRecordedAndCompleted() {
        val page = BrowserTestSupport.open("$base/sample.zip").get()
        // Enqueued into the public Downloads folder, its row written with what the response told; then
        // DOWNLOAD_COMPLETE marks it finished, with the size the download manager reports.
        BrowserTestSupport.runMainUntil { rows().any { it.downloadCompleted == 1 } }
        val row = rows().single()
        assertEquals(1L, row.downloadId)
        assertEquals("$base/sample.zip", row.url)
        assertEquals("sample.zip", row.fileName)
        assertEquals("application/zip", row.mimeType)
        assertEquals(165L, row.fileSize)
        assertEquals(165L, row.receivedSize)
        assertEquals(165L, File(downloads, "sample.zip").length())
        assertEquals(app.getString(R.string.downloading_complete), ShadowToast.getTextOfLatestToast())
        // A second download from the same page is marked finished too.
        page.webView!!.loadUrl("$base/report.zip")
        BrowserTestSupport.runMainUntil { rows().count { it.downloadCompleted == 1 } == 2 }
    }

    @Test
    fun completionWithoutItsIdLeavesTheRowRunning() {
        // A slow network keeps the download running while a DOWNLOAD_COMPLETE without an id (0) comes:
        // the receiver skips it, and the row stays as the enqueue left it.
        System.setProperty(DeviceDownloads.RATE_PROPERTY, "100")
        try {
            BrowserTestSupport.open("$base/report.zip")
            BrowserTestSupport.runMainUntil { rows().isNotEmpty() }
            assertEquals(app.getString(R.string.downloading_file), ShadowToast.getTextOfLatestToast())
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName))
            BrowserTestSupport.idle()
            val row = rows().single()
            assertEquals(0, row.downloadCompleted)
            assertEquals(5638L, row.fileSize)
            assertEquals(0L, row.receivedSize)
        } finally {
            System.clearProperty(DeviceDownloads.RATE_PROPERTY)
        }
    }

    @Test
    fun blobLinkIsSavedThroughTheOpenBrowserInterface() {
        val controller = BrowserTestSupport.open("$base/index.html")
        val page = Shadow.extract<ShadowWebView>(controller.get().webView!!)
        val openBrowser = page.getJavascriptInterface("OpenBrowser") as BlobDownloadHandler
        // The page script hands the blob over as a data URL, on the JavaScript bridge's thread.
        thread {
            openBrowser.takeBlobDownloadData("data:text/plain;base64,Tm90ZXMgbWFkZSBpbiB0aGUgcGFnZS4K", "notes.txt",
                "blob:$base/5f0c", "text/plain")
        }.join()
        val row = rows().single()
        assertEquals("notes.txt", row.fileName)
        assertEquals("text/plain", row.mimeType)
        assertEquals(24L, row.fileSize)
        assertEquals(1, row.downloadCompleted)
        assertEquals(1L, row.downloadId)
        assertEquals("Notes made in the page.\n", File(downloads, "notes.txt").readText())
    }

    /** This test's rows (a page left from another test may still write to the database). */
    private fun rows() = BrowserTestSupport.io { dao.observeAll().first() }.filter { it.url.contains(base) }
}
