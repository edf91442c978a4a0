/*
 * Shows a list of section headers and movie/TV entries built from MovieTvModel values.
 * getItemViewType sends HeaderItem models to type 0 and every other model to type 1, and
 * onCreateViewHolder and onBindViewHolder build and fill the matching holder for each type. Entry
 * rows load a drawable picked by name, show the title and link, and pass clicks and focus changes
 * to the listener. The adapter keeps the last focused position so a rebound row can take focus
 * back, and DIFF_CALLBACK lets ListAdapter find the changes between submitted lists.
 */
package app.movietv

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DownloadsHeaderBinding
import app.binding.GameItemBinding
import com.makeramen.roundedimageview.RoundedImageView
import com.tv.browser.open.R
import com.tv.browser.open.common.model.MovieTvModel
import com.tv.browser.open.common.model.MoviesTvItem
import java.util.Locale

/**
 * The context is used for Glide and for resource lookups, and the listener receives every click
 * and focus event from entry rows.
 */
class MovieTvAdapter(
    internal val context: Context,
    @JvmField val listener: OnItemActionListener
) : ListAdapter<MovieTvModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private val itemViewType = 1 // view type of movie/TV items
    var focusedPosition: Int = -1 // to store the focused position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            itemViewType -> {
                val itemVh = holder as ItemViewHolder
                // This cast needs every model that is not a HeaderItem to be an Item, because
                // getItemViewType sends all of those models here.
                val item = getItem(position) as MovieTvModel.Item
                val movietvItem = item.item
                // The drawable is found by name at runtime: an imageId of "Matrix" becomes
                // "drawable/matrix". Locale.ROOT keeps the lowercasing the same in every device
                // locale.
                Glide.with(context)
                    .load(
                        context.resources
                            .getIdentifier(
                                "drawable/" + movietvItem.imageId.lowercase(Locale.ROOT),
                                null,
                                context.packageName
                            )
                    )
                    .placeholder(R.drawable.placeholder_no_image)
                    .into(itemVh.binding.image)
                itemVh.binding.title.text = movietvItem.title
                itemVh.binding.genre.text = movietvItem.link

                itemVh.binding.root.setOnClickListener { listener.onItemClick(movietvItem) }
                itemVh.binding.root.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // The position is captured when the row is bound and kept, so the check
                        // below can restore focus when this row is bound again.
                        focusedPosition = position
                        listener.onItemFocused(position)
                    }
                }

                // The starting value of -1 matches no position, so no row asks for focus until one
                // has been focused.
                if (position == focusedPosition) {
                    itemVh.binding.root.requestFocus()
                }
            }
            ITEM_VIEW_TYPE_HEADER -> {
                val headerVh = holder as HeaderViewHolder
                headerVh.binding.title.text = (getItem(position) as MovieTvModel.HeaderItem).title
                // Only the start padding comes from a dimension resource; the top, end and bottom
                // padding are set to zero.
                headerVh.binding.title
                    .setPadding(
                        headerVh.binding.title.context.resources
                            .getDimensionPixelSize(R.dimen.section_header_text_padding_start),
                        0,
                        0,
                        0
                    )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The child views are checked in a fixed order: image, then link, then title. missingId is
        // moved forward before each check, so it names the first view that was not found.
        if (viewType == itemViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_movie_tv_item, parent, false)
            // id of the child view that is checked next, reported if it is missing
            var missingId = R.id.image
            val image = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.image)
            if (image != null) {
                missingId = R.id.link
                val link = ViewBindings.findChildViewById<TextView>(view, R.id.link)
                if (link != null) {
                    missingId = com.google.firebase.R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, com.google.firebase.R.id.title)
                    if (title != null) {
                        return ItemViewHolder(
                            GameItemBinding(view as ConstraintLayout, image, link, title, 1)
                        )
                    }
                }
            }
            // If the image is found but the link is missing, missingId still holds R.id.link, so
            // the message names that resource.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return HeaderViewHolder(
            DownloadsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is MovieTvModel.HeaderItem)
            ITEM_VIEW_TYPE_HEADER else itemViewType
    }

    class HeaderViewHolder(val binding: DownloadsHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    // ViewHolder for movie/TV items
    class ItemViewHolder(@JvmField val binding: GameItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // if you use "ListAdapter", you don't have to implement getItemCount()

    companion object {
        private const val ITEM_VIEW_TYPE_HEADER = 0
        /**
         * ListAdapter uses these two checks when it computes updates in the background.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<MovieTvModel> = object : DiffUtil.ItemCallback<MovieTvModel>() {
                override fun areItemsTheSame(oldItem: MovieTvModel, newItem: MovieTvModel): Boolean {
                    // && binds tighter than ||, so two Items count as the same entry when their
                    // titles match, and so do two HeaderItems. An Item and a HeaderItem are never
                    // the same entry.
                    return oldItem is MovieTvModel.Item && newItem is MovieTvModel.Item && oldItem.item.title == newItem.item.title || oldItem is MovieTvModel.HeaderItem && newItem is MovieTvModel.HeaderItem && oldItem.title == newItem.title
                }

                override fun areContentsTheSame(
                    oldItem: MovieTvModel,
                    newItem: MovieTvModel
                ): Boolean {
                    // This relies on the equals of MovieTvModel. When equals returns false for the
                    // same entry, ListAdapter rebinds that row.
                    return oldItem == newItem
                }
            }
    }

    /**
     * onItemClick receives the clicked entry's data, and onItemFocused receives the adapter
     * position of the row that gained focus.
     */
    interface OnItemActionListener {
        fun onItemClick(model: MoviesTvItem)
        fun onItemFocused(position: Int)
    }
}
