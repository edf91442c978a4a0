/*
 * Shows a RecyclerView list that mixes section headers with anime cards. ListAdapter diffs each
 * submitted list with DIFF_CALLBACK, then getItemViewType sorts every entry into type 0 for
 * headers or 1 for cards. onCreateViewHolder and onBindViewHolder branch on that same number to
 * inflate and fill the matching binding. A click on a card stores its position in selectedPosition
 * and passes the item to the listener, and when that position is bound again the card asks for
 * focus.
 */
package app.anime2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.binding.DownloadsHeaderBinding
import com.bumptech.glide.Glide
import com.tv.browser.open.R
import com.tv.browser.open.common.model.AnimeItem
import com.tv.browser.open.common.model.AnimeModel
import java.text.SimpleDateFormat
import java.util.Locale

class AnimeAdapter(
    private val context: Context,
    @JvmField val listener: ItemClickListener
) : ListAdapter<AnimeModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AnimeModel>() {
            override fun areItemsTheSame(
                oldItem: AnimeModel,
                newItem: AnimeModel,
            ): Boolean {
                // Two entries count as the same only when both are the same subtype and their
                // titles match, so a header and a card that share a title never match, and two
                // cards with equal titles are treated as one entry that moved or changed.
                return (oldItem is AnimeModel.Item && newItem is AnimeModel.Item && oldItem.item.title == newItem.item.title) ||
                        (oldItem is AnimeModel.HeaderItem && newItem is AnimeModel.HeaderItem && oldItem.title == newItem.title)
            }

            override fun areContentsTheSame(
                oldItem: AnimeModel,
                newItem: AnimeModel,
            ): Boolean {
                // Relies on AnimeModel's equals, so any difference that equals detects rebinds the
                // row.
                return oldItem == newItem
            }
        }
    }

    private val itemViewType = 1
    /**
     * NO_POSITION is the value for nothing selected; no bound position equals it, so no card
     * requests focus until one is clicked.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Locale.ENGLISH lets English weekday and month names parse whatever the device locale is; the
     * pattern expects weekday, day, month name, year, time and zone.
     */
    private val inputDateFormat = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
    private val outputDateFormat = SimpleDateFormat("dd MMM yyyy")

    /**
     * Headers give 0 and every other subtype gives itemViewType, which is 1; onCreateViewHolder
     * and onBindViewHolder must use the same values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AnimeModel.HeaderItem -> 0
            else -> itemViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 falls through to a header holder.
        if (viewType == itemViewType) {
            return AnimeViewHolder(
                CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        }
        return HeaderViewHolder(
            DownloadsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent),
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder.itemViewType) {

            itemViewType -> {
                (holder as AnimeViewHolder).apply {

                    val item = (getItem(position) as AnimeModel.Item).item

                    binding.title.text = item.title

                    binding.episode.text = binding.image.context.getString(
                        R.string.anime_episode_number,
                        item.episodeNumber,
                    )

                    // If parsing throws, getOrNull yields null and the text is just the bullet and
                    // a space; otherwise the date is reformatted to day, short month and year.
                    binding.date.text = "\u2022 ${
                        runCatching { inputDateFormat.parse(item.pubDate) }.getOrNull()?.let { date ->
                            outputDateFormat.format(date)
                        }.orEmpty()
                    }"

                    Glide.with(context)
                        .load(item.imageUrl)
                        .placeholder(R.drawable.placeholder_no_image)
                        .into(binding.image)

                    // Copies the card's focus into the title's selected state.
                    binding.root.setOnFocusChangeListener { _, hasFocus ->
                        binding.title.isSelected = hasFocus
                    }

                    binding.root.setOnClickListener {
                        // The position is captured when the row is bound, not read at click time.
                        selectedPosition = position
                        listener.onItemClick(item, position)
                    }

                    // Restore focus to the last opened item after rebinding
                    if (selectedPosition == position) {
                        // Runs on every rebind of the stored position, so a refreshed list moves
                        // focus back to the card last clicked.
                        binding.root.requestFocus()
                    }
                }

            }

            0 -> {
                (holder as HeaderViewHolder).apply {
                    binding.title.text = (getItem(position) as AnimeModel.HeaderItem).title
                    // Only the start padding is set, from a dimension resource; top, end and
                    // bottom become zero.
                    binding.title.setPadding(
                        binding.title.context.resources.getDimensionPixelSize(R.dimen.section_header_text_padding_start),
                        0,
                        0,
                        0,
                    )
                }

            }
        }
    }

    inner class AnimeViewHolder(
        @JvmField val binding: CardItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private inner class HeaderViewHolder(
        val binding: DownloadsHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callers get onAnimeItemClick for free, since its default just forwards to onItemClick.
     */
    interface ItemClickListener {
        fun onItemClick(item: AnimeItem, position: Int)

        /** onItemClick under the name that the shared click listener (ClickHandler, kind 0) calls. */
        fun onAnimeItemClick(item: AnimeItem, position: Int) = onItemClick(item, position)
    }

    /** The listener under the name that the Anime page implements. */
    interface HomeCallback : ItemClickListener
}
