package app.browser

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Environment
import android.webkit.WebView
import app.model.DownloadData
import com.tv.browser.open.R
import com.tv.browser.open.common.model.Bookmark
import common.util.BitmapUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import java.io.FileOutputStream
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.repository.BookmarkRepository
import app.repository.HistoryRepository
import app.repository.PlaybackRepository
import app.repository.PreferenceRepository
import app.repository.RecentRepository
import app.repository.SettingsRepository
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.Settings
import com.tv.browser.open.common.model.WebTabState
import logging.AppLogger
import app.event.Event
import app.base2.launchTask

class BrowserViewModel(
    val historyRepository: HistoryRepository,
    val bookmarksRepository: BookmarkRepository,
    val recentRepository: RecentRepository,
    val controlledSiteRepository: PreferenceRepository,
    val settingsRepository: SettingsRepository,
    val downloadsRepository: PlaybackRepository,
    application: Application
) : BaseViewModel(application) {
    var tabState: WebTabState? = null
    var isFirstLoad = false
    var historyType = HistoryType.Default
    val refreshEvent = Event<Unit>()
    val bookmarkEvent = Event<BookmarkData>()
    val currentUrl = MutableLiveData<String?>(null)
    @JvmField
    val settings = MutableLiveData<Settings>()

    init {
        // Settings start loading at construction; the result is handed to SettingsUpdateHandler.
        launchSafely(block = {settingsRepository.loadSettings()}, onSuccess = SettingsUpdateHandler(this))
    }

    override fun onCleared() {
        // Drops the tab state reference before the base class clears the view model.
        tabState = null
        super.onCleared()
    }

    fun addToBookmarks(title: String, url: String, favicon: Bitmap?) {
        val bookmark = bookmarkEvent.value?.bookmark

        // The current page is already bookmarked
        if (bookmark != null) {
            return
        }

        // Reloading by URL after the save updates bookmarkEvent, so a later call skips a duplicate
        // save.
        launchTask(block = {bookmarksRepository.saveBookmark(title, url, extractDomain(url), favicon)},
            onSuccess = {loadBookmark(url)}, onError = BookmarkSaveErrorHandler())
    }

    fun loadBookmark(url: String) {
        // Each lookup replaces the event value that addToBookmarks checks.
        launchTask(block = {bookmarksRepository.findByUrl(url) }, onSuccess = {bookmark -> bookmarkEvent.value = BookmarkData(bookmark) })
    }

    fun onZoomUpdated(zoom: Int) {
        // Zoom is applied in a second task that starts only after settings were read successfully.
        launchTask(block = {settingsRepository.get()}, onSuccess = { settings ->
            launchTask(block = {applyZoom(settings, zoom)})
        })
    }

    /** bookmarkEvent under the name AddBookmarkAction publishes to. */
    @JvmField
    val bookmarkData: Event<BookmarkData> = bookmarkEvent

    /**
     * BaseViewModel.launchSafely with the Java form of its callback (SettingsUpdateHandler): a
     * flow that block returns is followed, each value going to onSuccess.
     */
    private fun launchSafely(block: suspend () -> Any?, onSuccess: Function1<*, *>) {
        BaseViewModel.launchSafely(this, block as Function1<*, *>, null, null, onSuccess, null, 0, null)
    }

    /** The tab is incognito: its pages leave no history and no recent rows. */
    private val isIncognito: Boolean
        get() = tabState?.isIncognito == true

    /** A page started: its domain is logged to analytics (LogDomainSuspendAction). */
    fun onPageStarted(url: String) {
        BaseViewModel.launchTask(this, LogDomainSuspendAction(url, null), null, null, null, null, 30, null)
    }

    /** A page loaded: its history row, filed under the tab's history type. */
    fun recordVisit(title: String, url: String) {
        if (isIncognito) return
        launchTask(block = { visitedHistoryLogger(title, url) }, onError = { SaveHistoryErrorHandler.instance.invoke(it) })
    }

    /** A page loaded: its recent-history row, with the page's screenshot. */
    fun saveBookmark(title: String, url: String, screenshot: Bitmap?) {
        if (isIncognito) return
        launchTask(block = { recentHistoryLogger(title, url, screenshot) }, onError = { AppLogger.logError(it, "Error while saving RecentDTO") })
    }

    /** The bookmark of the page shown, refreshed with its title, screenshot and favicon. */
    fun updateBookmark(bookmark: Bookmark) {
        launchTask(block = { bookmarksRepository.insertBookmark(bookmark) }, onSuccess = { AddBookmarkAction(this, bookmark).invoke(it) })
    }

    fun updateZoom(zoom: Int) = onZoomUpdated(zoom)

    /** Saves the zoom level (50..150) in the settings. */
    suspend fun applyZoom(settings: Settings, zoom: Int) {
        settingsRepository.saveSettings(settings.copy(zoomLevel = zoom))
    }

    /** Saves the dark mode in the settings, which then reach the page again (ApplySettingsTask). */
    fun updateDarkMode(enabled: Boolean) {
        launchTask(block = { settingsRepository.get() }, onSuccess = { ApplySettingsAction(this, enabled).invoke(it) })
    }

    /** Saves the page's screenshot as a PNG in the app's Pictures folder and tells where. */
    fun onDownloadScreenshot(activity: Activity, webView: WebView, bitmap: Bitmap) {
        try {
            val folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
            folder.mkdirs()
            val host = Uri.parse(webView.url.orEmpty()).host ?: "page"
            val file = File(folder, "screenshot_${host}_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            BitmapUtils.showToast(activity, activity.getString(R.string.screenshot_saved, file.absolutePath))
        } catch (e: Exception) {
            AppLogger.error(e, "Could not save the screenshot")
        }
    }

    /** The row writes of the downloads queued here: a completion is written after its download's row. */
    private val downloadRows = ConcurrentHashMap<Long, CompletableDeferred<Unit>>()

    /** A download was queued: its row in the downloads table. */
    fun onDownloadStarted(downloadId: Long, data: DownloadData, size: Long) {
        val written = CompletableDeferred<Unit>().also { downloadRows[downloadId] = it }
        launchTask(block = {
            try {
                downloadStartedCoroutine(downloadId, data, size)
            } finally {
                written.complete(Unit)
            }
        })
    }

    /** A download finished: its final size. */
    fun onDownloadCompleted(downloadId: Long, size: Long) {
        launchTask(block = {
            downloadRows.remove(downloadId)?.await()
            downloadCompletedCoroutine(downloadId, size)
        })
    }

    /**
     * Save failures are only logged, and bookmarkEvent keeps its previous value.
     */
    class BookmarkSaveErrorHandler : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            AppLogger.logError(e, "Error while saving BookmarkDTO")
        }
    }
}
