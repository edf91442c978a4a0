package app.downloads

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.base2.launchSafelyFlow
import app.base2.launchTask
import app.repository.PlaybackRepository
import com.tv.browser.open.common.model.Downloads
import com.tv.browser.open.common.model.DownloadsModel
import java.text.SimpleDateFormat
import kotlinx.coroutines.delay

/**
 * Loads stored downloads grouped under date headers, and polls DownloadManager to keep their saved
 * progress current.
 */
class DownloadsViewModel(
    val downloadsRepository: PlaybackRepository,
    application: Application
) : BaseViewModel(application) {

    var downloadManager: DownloadManager = application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Header text for entries older than every relative bucket, with full weekday and month names.
     */
    @JvmField val dateFormat = SimpleDateFormat("EEEE, MMMM dd, yyyy")

    @JvmField val downloadsLiveData = MutableLiveData<List<DownloadsModel>>()

    init {
        launchSafelyFlow(
            block = { downloadsRepository.getProgress() },
            onSuccess = ::groupDownloadsByDate
        )
        // Starts the polling loop that updateDownloadsStatus keeps going.
        checkDownloadsState()
    }

    // Polls the download manager for the current state of every stored download
    fun checkDownloadsState() {
        launchTask(
            block = { downloadsRepository.allProgress },
            onSuccess = { list ->
                launchTask { updateDownloadsStatus(list) }
            }
        )
    }

    private suspend fun updateDownloadsStatus(downloads: List<Downloads>) {
        // An empty list ends polling; nothing reschedules it until checkDownloadsState is called
        // again.
        if (downloads.isEmpty()) return
        downloads.forEach { download ->
            downloadManager.query(DownloadManager.Query().setFilterById(download.downloadId)).use {
                // No row means DownloadManager has no record of this id, so the stored entry is
                // left as it is.
                if (it.moveToFirst()) {
                    val status = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    when (status) {
                        DownloadManager.STATUS_RUNNING -> {
                            // This status indicates that the download manager is currently downloading the file.
                            // Get bytes downloaded and total size.
                            val totalSize = it.getLong(it.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            // Progress is saved only once the total size is known and positive.
                            if (totalSize > 0) {
                                val bytesDownloaded = it.getLong(it.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                downloadsRepository.saveProgress(
                                    itemId = download.id,
                                    progress = bytesDownloaded,
                                    isComplete = false
                                )
                            }
                        }

                        // Completion records the stored file size as progress, not the manager's
                        // byte count.
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // This status indicates that the download has been completed.
                            //Update the download status
                            downloadsRepository.saveProgress(
                                itemId = download.id,
                                progress = download.fileSize,
                                isComplete = true
                            )
                        }

                        // A failure is also marked complete, with progress reset to 0.
                        DownloadManager.STATUS_FAILED -> {
                            // This status indicates that the download has failed
                            //Update the download status
                            downloadsRepository.saveProgress(download.id, 0, true)

                        }
                    }
                }
            }
        }
        // Each pass reloads the list from the repository, so downloads added meanwhile are picked
        // up.
        delay(5_000)
        checkDownloadsState()
    }

    private fun groupDownloadsByDate(downloads: List<Downloads>?) {
        // Date headers, each followed by that date's downloads, as the adapter reads them.
        downloads?.let { GroupDownloadsByDate(this).invoke(it) }
    }

    companion object {
        /**
         * One polling pass (updateDownloadsStatus) in the static form that its compiled
         * continuation, CheckDownloadsContinuation, resumes; no list means the stored one.
         */
        @JvmStatic
        suspend fun checkDownloads(viewModel: DownloadsViewModel, downloads: List<Downloads>?) =
            viewModel.updateDownloadsStatus(downloads ?: viewModel.downloadsRepository.allProgress)
    }
}

/** saveProgress with the argument names the polling loop uses. */
private fun PlaybackRepository.saveProgress(itemId: Long, progress: Long, isComplete: Boolean) =
    saveProgress(itemId, progress, isComplete)
