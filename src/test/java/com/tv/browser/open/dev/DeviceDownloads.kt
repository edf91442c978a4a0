package com.tv.browser.open.dev

import android.app.DownloadManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The host's part in a download, as Android plays it: the download service and the WebView's handling of a
 * response that is a file. Used by the start (AppLauncher) and by the tests.
 */
object DeviceDownloads {
    /** The device's network speed for downloads, in bytes a second (-Dlaunch.network.rate); unset, no limit. */
    const val RATE_PROPERTY = "launch.network.rate"

    private val main get() = Handler(Looper.getMainLooper())
    private val worker = Executors.newCachedThreadPool { Thread(it, "download-service").apply { isDaemon = true } }
    private val transfers = ConcurrentHashMap<Long, Future<*>>()
    private val completed = ConcurrentHashMap<Long, File>()

    /** Fetches the request's URL into its destination, reporting through the request's shadow on the main thread. */
    fun start(id: Long, request: DownloadManager.Request) {
        val shadow = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
        shadow.status = DownloadManager.STATUS_PENDING
        transfers[id] = worker.submit {
            val status = try {
                transfer(request, shadow)
            } catch (interrupted: InterruptedException) {
                return@submit
            } catch (e: Exception) {
                DownloadManager.STATUS_FAILED
            }
            main.post {
                if (transfers.remove(id) == null) return@post
                shadow.status = status
                val app = RuntimeEnvironment.getApplication()
                app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).setPackage(app.packageName))
            }
        }
    }

    private fun transfer(request: DownloadManager.Request, shadow: ShadowDownloadManager.ShadowRequest): Int {
        val connection = URL(shadow.uri.toString()).openConnection() as HttpURLConnection
        shadow.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        if (connection.responseCode !in 200..299) return DownloadManager.STATUS_FAILED
        val total = connection.contentLengthLong
        main.post { shadow.status = DownloadManager.STATUS_RUNNING; shadow.totalSize = total }
        val rate = System.getProperty(RATE_PROPERTY)?.toLongOrNull()
        val file = File(shadow.destination.path!!).apply { parentFile?.mkdirs() }
        val started = System.nanoTime()
        var received = 0L
        connection.inputStream.use { input ->
            file.outputStream().use { output ->
                // With a rate, about a tenth of a second's worth at a time, so that the progress moves evenly.
                val buffer = ByteArray((rate?.div(10) ?: 8192L).coerceIn(1L, 8192L).toInt())
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    received += read
                    val soFar = received
                    main.post { shadow.bytesSoFar = soFar }
                    if (rate != null) Thread.sleep(((received * 1000 / rate) - (System.nanoTime() - started) / 1_000_000).coerceAtLeast(0))
                    if (Thread.interrupted()) throw InterruptedException()
                }
            }
        }
        main.post { shadow.totalSize = received }
        return DownloadManager.STATUS_SUCCESSFUL
    }

    /** Stops a running download; with the request, its file goes too, as the download service deletes it. */
    fun remove(id: Long, request: DownloadManager.Request?) {
        transfers.remove(id)?.cancel(true)
        completed.remove(id)?.delete()
        request?.let { Shadow.extract<ShadowDownloadManager.ShadowRequest>(it).destination?.path?.let(::File)?.delete() }
    }

    /** Whether the response at [url] is a file rather than a page, as the WebView decides from its headers; then its details. */
    fun probe(url: String, userAgent: String?): Download? {
        if (!url.startsWith("http://") && !url.startsWith("https://")) return null
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            connection.connectTimeout = 2000
            connection.readTimeout = 2000
            userAgent?.let { connection.setRequestProperty("User-Agent", it) }
            val disposition = connection.getHeaderField("Content-Disposition").orEmpty()
            val mimeType = connection.contentType?.substringBefore(';')?.trim()
            val page = mimeType == null || mimeType.startsWith("text/") || mimeType.startsWith("image/") ||
                mimeType == "application/xhtml+xml"
            if (connection.responseCode !in 200..299 || (page && !disposition.startsWith("attachment", true))) null
            else Download(disposition, mimeType, connection.contentLengthLong.coerceAtLeast(0))
        } catch (e: Exception) {
            null
        } finally {
            connection.disconnect()
        }
    }

    class Download(val contentDisposition: String, val mimeType: String?, val contentLength: Long)

    /**
     * Android's download service: one series of ids, from 1 as the download provider numbers its rows, for the
     * downloads it runs and the finished files it is given (Robolectric numbers both from 0, each apart).
     */
    @Implements(DownloadManager::class)
    class Service : ShadowDownloadManager() {
        @Implementation
        public override fun enqueue(request: DownloadManager.Request): Long = synchronized(ShadowDownloadManager::class.java) {
            if (lastId() < 0) ReflectionHelpers.setStaticField(ShadowDownloadManager::class.java, "queueCounter", 0L)
            super.enqueue(request).also { start(it, request) }
        }

        @Implementation
        public override fun addCompletedDownload(title: String?, description: String?, isMediaScannerScannable: Boolean,
            mimeType: String?, path: String, length: Long, showNotification: Boolean): Long =
            synchronized(ShadowDownloadManager::class.java) {
                val id = lastId().coerceAtLeast(0) + 1
                ReflectionHelpers.setStaticField(ShadowDownloadManager::class.java, "queueCounter", id)
                completed[id] = File(path)
                id
            }

        private fun lastId(): Long = ReflectionHelpers.getStaticField(ShadowDownloadManager::class.java, "queueCounter")

        companion object {
            /** Between tests: no download keeps running into the next one. */
            @Resetter
            @JvmStatic
            fun stopTransfers() {
                transfers.values.forEach { it.cancel(true) }
                transfers.clear()
                completed.clear()
                ShadowDownloadManager.reset()
            }
        }

        @Implementation
        public override fun remove(vararg ids: Long): Int {
            ids.forEach { remove(it, getRequest(it)) }
            return super.remove(*ids)
        }
    }

    /**
     * The WebView: a navigation whose response is a file goes to the page's download listener, not the page;
     * the view takes its parent's size (SizedWebViewShadow).
     */
    @Implements(WebView::class)
    class Page : SizedWebViewShadow() {
        @RealObject
        private lateinit var view: WebView

        /** Robolectric's loadUrl(url) comes here too, with no headers. */
        @Implementation
        override fun loadUrl(url: String, headers: Map<String, String>?) {
            if (!download(url)) super.loadUrl(url, headers)
        }

        private fun download(url: String): Boolean {
            val listener = downloadListener ?: return false
            val userAgent = view.settings.userAgentString
            val download = probe(url, userAgent) ?: return false
            main.post {
                listener.onDownloadStart(url, userAgent, download.contentDisposition, download.mimeType, download.contentLength)
            }
            return true
        }
    }
}
