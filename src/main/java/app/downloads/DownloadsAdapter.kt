/*
 * Renders a downloads list made of date headers and download rows in a RecyclerView.
 * getItemViewType maps each HeaderItem to view type 0 and every other entry to itemType,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. A row shows an
 * icon chosen by MIME type, size and progress text, and a progress bar, and hands clicks and focus
 * changes to DownloadActionClickListener and DownloadItemFocusListener. DIFF_CALLBACK matches rows
 * by download id and headers by title, so submitList rebinds only entries whose contents changed.
 */
package app.downloads

import android.app.AlarmManager
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import app.binding.DownloadsHeaderBinding
import app.binding.LayoutDownloadsItemBinding
import app.logging.AppLogger
import com.tv.browser.open.R
import com.tv.browser.open.common.model.Downloads
import com.tv.browser.open.common.model.DownloadsModel
import com.tv.browser.open.presentation.view.IconButton
import java.text.SimpleDateFormat
import java.text.StringCharacterIterator

class DownloadsAdapter(@JvmField val listener: DownloadActionListener) : ListAdapter<DownloadsModel, ViewHolder>(
    DIFF_CALLBACK
) {
    /**
     * View type for download rows; headers use 0.
     */
    val itemType = 1
    val timeFormat = SimpleDateFormat("HH:mm:ss")
    /**
     * Header titles are parsed back with this pattern (full weekday, full month name, two-digit
     * day, four-digit year), so titles must be produced in the same form.
     */
    val headerDateFormat = SimpleDateFormat("EEEE, MMMM dd, yyyy")

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val itemViewType = viewHolder.itemViewType
        if (itemViewType == itemType) {
            val item = viewHolder as ItemViewHolder
            // Relies on every non-header entry being a DownloadsModel.Item, since getItemViewType
            // gives itemType to anything that is not a HeaderItem.
            val downloads = (getItem(position) as DownloadsModel.Item).item
            // Any MIME type containing "audio" or "video" gets the media icon, exactly
            // "application/zip" gets the archive icon, and everything else gets the default icon.
            item.binding.icon.setImageResource(
                if (downloads.mimeType.contains("audio") || downloads.mimeType.contains("video")) {
                    R.drawable.ic_download_media
                } else if (downloads.mimeType == "application/zip") R.drawable.ic_download_archive else R.drawable.ic_download_default
            )
            item.binding.fileName.setText(downloads.fileName)
            val progress: Int
            // Equal received and total sizes count as finished: progress is 100 and the row shows
            // the total size and the entry's time instead of a percentage.
            if (downloads.fileSize == downloads.receivedSize) {
                progress = 100
                item.binding.fileSize.setText(formatFileSize(downloads.fileSize))
                (item.binding.time as TextView).setText(timeFormat.format(downloads.date()))
            } else {
                progress = try {
                    // Integer math on sizes scaled down to thousands, e.g. 2,500,000 of 10,000,000
                    // bytes gives 2500 * 100 / 10000 = 25; a total under 1000 bytes makes the
                    // scaled divisor 0, so progress stays 0 rather than dividing by zero.
                    if (downloads.fileSize != 0L && downloads.fileSize / 1000 != 0L) (downloads.receivedSize / 1000 * 100 / (downloads.fileSize / 1000)).toInt() else 0
                } catch (e: java.lang.Exception) {
                    // Any exception while computing progress is logged and the row falls back to
                    // 0%.
                    AppLogger.instance.error(e)
                    0
                }
                // Shows received over total, e.g. "2.5 MB / 10.0 MB".
                item.binding.fileSize.setText(formatFileSize(downloads.receivedSize) + " / " + formatFileSize(downloads.fileSize))
                (item.binding.time as TextView).setText("$progress%")
            }
            // The same click listener class serves both targets; it gets the row position and 0
            // for the row, 1 for the delete button.
            item.binding.container.setOnClickListener(DownloadActionClickListener(downloads, this, position, 0))
            (item.binding.btnDelete as IconButton).setOnClickListener(DownloadActionClickListener(downloads, this, position, 1))
            // Completed downloads hide the bar and offer the trash icon; the rest keep the bar
            // visible and offer the close icon.
            if (downloads.isCompleted) {
                (item.binding.downloadProgress as ProgressBar).setProgress(progress)
                (item.binding.downloadProgress as ProgressBar).setVisibility(View.GONE)
                (item.binding.btnDelete as IconButton).setIcon(R.drawable.ic_trash)
            } else {
                (item.binding.downloadProgress as ProgressBar).setProgress(progress)
                (item.binding.downloadProgress as ProgressBar).setVisibility(View.VISIBLE)
                (item.binding.btnDelete as IconButton).setIcon(R.drawable.ic_action_close)
            }
            // The container and the root get separate focus listeners, told apart by the codes 0
            // and 1.
            item.binding.container.setOnFocusChangeListener(DownloadItemFocusListener(item, 0))
            item.binding.rootLayout.setOnFocusChangeListener(DownloadItemFocusListener(item, 1))
            // Binding a row flagged as focused moves focus onto it.
            if (downloads.focused) {
                item.binding.rootLayout.requestFocus()
            }
        } else if (itemViewType == 0) {
            val headerViewHolder = viewHolder as HeaderViewHolder
            val title = (getItem(position) as DownloadsModel.HeaderItem).title
            val date = headerDateFormat.parse(title)
            val formattedTitle: String? = if (date != null) {
                // A parsed date that falls on today gets the "today" placeholder wrapped around
                // the raw title.
                if (DateUtils.isToday(date.time)) {
                    headerViewHolder.binding.title.context.getString(
                        R.string.history_placeholder_today,
                        title
                    )
                } else if (DateUtils.isToday(date.time + AlarmManager.INTERVAL_DAY)) {
                    headerViewHolder.binding.title.context.getString(
                        R.string.history_placeholder_yesterday,
                        title
                    )
                } else {
                    title
                }
            } else {
                null
            }
            // A null label falls back to the raw title.
            headerViewHolder.binding.title.setText(formattedTitle ?: title)
        }
    }

    /**
     * Row views are bound by hand; any view type other than itemType yields a header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == itemType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_downloads_item, parent, false)
            val missingId: Int
            // Required children are looked up in a fixed order; the first one missing is recorded
            // in missingId and the method throws with its resource name instead of returning a
            // partial binding.
            val btnDelete = ViewBindings.findChildViewById<IconButton>(view, R.id.btnDelete)
            if (btnDelete != null) {
                val container = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container)
                if (container != null) {
                    val downloadProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.downloadProgress)
                    if (downloadProgress != null) {
                        val fileName = ViewBindings.findChildViewById<TextView>(view, R.id.fileName)
                        if (fileName != null) {
                            val fileSize = ViewBindings.findChildViewById<TextView>(view, R.id.fileSize)
                            if (fileSize != null) {
                                val icon = ViewBindings.findChildViewById<ImageView>(view, com.google.firebase.R.id.icon)
                                if (icon != null) {
                                    val time = ViewBindings.findChildViewById<TextView>(view, com.google.firebase.R.id.time)
                                    if (time != null) {
                                        return ItemViewHolder(
                                            LayoutDownloadsItemBinding(
                                                view as ConstraintLayout,
                                                btnDelete,
                                                container,
                                                downloadProgress,
                                                fileName,
                                                fileSize,
                                                icon,
                                                time
                                            )
                                        )
                                    }
                                    missingId = com.google.firebase.R.id.time
                                } else {
                                    missingId = com.google.firebase.R.id.icon
                                }
                            } else {
                                missingId = R.id.fileSize
                            }
                        } else {
                            missingId = R.id.fileName
                        }
                    } else {
                        missingId = R.id.downloadProgress
                    }
                } else {
                    missingId = R.id.container
                }
            } else {
                missingId = R.id.btnDelete
            }
            throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view.resources.getResourceName(missingId)
                )
            )
        }
        return HeaderViewHolder(
            DownloadsHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    /**
     * Only HeaderItem entries are headers; every other entry is a download row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is DownloadsModel.HeaderItem) {
            0
        } else itemType
    }

    /**
     * Decimal units (1000 per step) with one decimal place. Values from -999 to 999 stay in bytes,
     * e.g. 512 gives "512 B". Otherwise the loop divides by 1000 while the magnitude is at least
     * 999,950, moving the unit letter on each pass: 1,500,000 becomes 1500 with 'M' and prints
     * "1.5 MB"; 1500 skips the loop, keeps 'k' and prints "1.5 kB". The 999,950 threshold turns
     * 999,950 into "1.0 MB" instead of "1000.0 kB".
     */
    fun formatFileSize(size: Long): String {
        if (-1000 < size && size < 1000) {
            return "$size B"
        }
        var bytes = size
        val characterIterator = StringCharacterIterator("kMGTPE")
        while (bytes <= -999950 || bytes >= 999950) {
            bytes /= 1000
            characterIterator.next()
        }
        return java.lang.String.format(
            "%.1f %cB",
            (bytes / 1000.0) as Any,
            characterIterator.current()
        )
    }

    inner class HeaderViewHolder(val binding: DownloadsHeaderBinding) :
        ViewHolder(binding.root)

    inner class ItemViewHolder(@JvmField val binding: LayoutDownloadsItemBinding) :
        ViewHolder(binding.rootLayout)

    /**
     * Actions a download row can trigger; DownloadsFragment implements them.
     */
    interface DownloadActionListener {
        fun onOpenClicked(downloads: Downloads)

        fun onCancelClicked(downloads: Downloads)

        fun onDeleteClicked(downloads: Downloads)
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<DownloadsModel> =
            object : DiffUtil.ItemCallback<DownloadsModel>() {
                override fun areContentsTheSame(oldItem: DownloadsModel, newItem: DownloadsModel): Boolean {
                    // Relies on the model's equals to decide whether a matched entry must be
                    // rebound.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(oldItem: DownloadsModel, newItem: DownloadsModel): Boolean {
                    // Rows match by download id and headers by title; a row and a header never
                    // match.
                    return (oldItem is DownloadsModel.Item &&
                            newItem is DownloadsModel.Item && oldItem.item.id == newItem.item.id) ||
                            (oldItem is DownloadsModel.HeaderItem && newItem is DownloadsModel.HeaderItem && oldItem.title == newItem.title)
                }
            }
    }
}
