package app.browser

import android.app.Application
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
import wf.AppLogger
import xb.Event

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

    /**
     * Save failures are only logged, and bookmarkEvent keeps its previous value.
     */
    class BookmarkSaveErrorHandler : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            AppLogger.logError(e, "Error while saving BookmarkDTO")
        }
    }
}
