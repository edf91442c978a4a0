/*
 * Shows browsing history in a paged list of two kinds of row, date headers and page entries,
 * chosen per position by getItemViewType and built by onCreateViewHolder. onBindViewHolder reads
 * each row through m(position), fills page rows with favicon, title, time and URL, and sends
 * clicks to the listener. It also moves the delete button when a row gains or loses focus. Header
 * rows parse their title back into a date to label today and yesterday. DIFF_CALLBACK lets the
 * paging adapter match rows across updates by entry id or header title.
 */
package app.profile.history

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadsHeaderBinding
import app.binding.WebPageItemBinding
import app.profile.history.HistoryListItem.CategoryEntry
import app.profile.history.HistoryListItem.HistoryEntry
import com.bumptech.glide.Glide
import com.tv.browser.open.R
import com.tv.browser.open.common.model.History
import common.util.BitmapUtils
import androidx.paging.PagingDataAdapter as h1
import java.text.SimpleDateFormat

class HistoryAdapter(@JvmField val listener: HistoryItemListener) : h1<HistoryListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // View type 0 is the date category header
    private val historyViewType = 1
    /**
     * 24-hour time of day shown for each entry.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss")
    /**
     * Header titles are parsed back with this pattern, so they must be written in exactly this
     * form for the today and yesterday labels to appear.
     */
    private val dateHeaderFormat = SimpleDateFormat("EEEE, MMMM dd, yyyy")

    /**
     * -1 matches no adapter position, so the later focus check requests nothing until this value
     * changes.
     */
    private var focusedPosition = -1

    /**
     * Type 1 inflates a page row. Any other type inflates a header row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == historyViewType) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = WebPageItemBinding.inflate(inflater, parent, false)
            HistoryItemViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DownloadsHeaderBinding.inflate(inflater, parent, false)
            CategoryViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == historyViewType) {
            // A row still loading (null) or a row that is not an entry leaves the holder as it
            // was.
            val presTab = (m(position) as? HistoryEntry)?.item ?: return

            (holder as HistoryItemViewHolder).binding.apply {
                // Stored favicon bytes take priority. Glide's pending request on this reused view
                // is cleared first, so a late URL load cannot replace the decoded bitmap.
                val oldFavicon = presTab.faviconOld
                if (oldFavicon != null) {
                    Glide.with(rootLayout.context).clear(icon)
                    icon.setImageBitmap(BitmapUtils.decodeBitmap(oldFavicon))
                } else {
                    // With no stored bytes, the icon loads from its URL and shows the placeholder
                    // until then.
                    Glide.with(rootLayout.context)
                        .load(presTab.favIconUrl)
                        .placeholder(R.drawable.ic_safe_browse_enabled)
                        .into(icon)
                }
                title.text = presTab.title
                // The field named link holds the visit time, and the next field holds the URL.
                link.text = timeFormat.format(presTab.date())
                url.text = presTab.url

                // Listeners are set again on every bind so a recycled holder reports its current
                // entry, not the one it showed before.
                borderedContainer.setOnClickListener {
                    listener.onItemClick(presTab)
                }

                btnDelete.setOnClickListener {
                    listener.onDeleteClick(presTab)
                }

                // Focus on the container or the root moves the delete button to the bottom (bias
                // 1). Losing focus returns it to the centre (0.5).
                borderedContainer.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        (holder.binding.btnDelete.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
                            1f
                    } else {
                        (holder.binding.btnDelete.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
                            0.5f
                    }
                }

                rootLayout.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        (holder.binding.btnDelete.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
                            1f
                    } else {
                        (holder.binding.btnDelete.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
                            0.5f
                    }
                }

                // An entry marked focused takes focus as soon as it is bound.
                if (presTab.focused) {
                    rootLayout.requestFocus()
                }
            }

            if (position == focusedPosition) {
                (holder as HistoryItemViewHolder).binding.rootLayout.requestFocus()
            }
        } else if (holder.itemViewType == 0) {
            (holder as CategoryViewHolder).binding.title.apply {
                val title = (m(position) as CategoryEntry).category.title
                // Header titles are formatted dates; label today and yesterday specially
                text = context.run {
                    // The parsed time is midnight at the start of the header's day.
                    val date = dateHeaderFormat.parse(title)
                    if (date != null) {
                        if (DateUtils.isToday(date.time)) {
                            getString(R.string.history_placeholder_today, title)
                        } else if (DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS)) {
                            getString(R.string.history_placeholder_yesterday, title)
                        } else {
                            title
                        }
                    } else null
                } ?: title
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null row still loading is not a header, so it gets the page type and binds to nothing.
        return if (m(position) is HistoryListItem.CategoryEntry) 0 else historyViewType
    }

    /** The row at position, or null while its page is still loading. */
    private fun m(position: Int): HistoryListItem? = getItem(position)

    inner class HistoryItemViewHolder(@JvmField val binding: WebPageItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    inner class CategoryViewHolder(val binding: DownloadsHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives taps on a row and on its delete button.
     */
    interface HistoryItemListener {

        fun onItemClick(history: History)

        fun onDeleteClick(history: History)

        /** The names that HistoryClickListener calls. */
        fun onHistoryClick(history: History) = onItemClick(history)

        // The option tap is routed to deletion.
        fun onHistoryOptionClick(history: History) = onDeleteClick(history)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HistoryListItem>() {

            override fun areItemsTheSame(
                oldItem: HistoryListItem,
                newItem: HistoryListItem
            ): Boolean {
                // Entries match by id and headers by title. An entry and a header are never the
                // same item.
                return (oldItem is HistoryEntry && newItem is HistoryEntry && oldItem.item.id == newItem.item.id)
                || (oldItem is CategoryEntry && newItem is CategoryEntry && oldItem.category.title == newItem.category.title)
            }

            override fun areContentsTheSame(
                oldItem: HistoryListItem,
                newItem: HistoryListItem
            ): Boolean {
                // Content changes are found through the items' own equals.
                return oldItem == newItem
            }
        }
    }
}
