/*
 * Binds a flat list of PopularModel entries as two row kinds: HeaderItem rows (view type 0) show a
 * padded title, and Item rows (view type 1) show an image looked up by drawable name. Item clicks
 * and focus changes go back to the host through Listener. When the row at selectedPosition is
 * bound, it requests focus. DiffUtil matches entries by kind plus title.
 */
package popularlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadsHeaderBinding
import app.binding.MainActivityBinding
import app.iptv.ui.ItemFocusChangeListener
import com.tv.browser.open.R
import com.tv.browser.open.common.model.PopularItem
import com.tv.browser.open.common.model.PopularModel
import java.util.Locale

class PopularAdapter(private val context: Context, @JvmField val listener: Listener)
    : ListAdapter<PopularModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Items use type 1 and headers use 0, and PopularFragment's span lookup depends on 0 to give
     * headers the full width.
     */
    private val viewType = 1
    /**
     * -1 means no row asks for focus, since bound positions start at 0.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            this.viewType -> {
                with((holder as ItemViewHolder).binding) {
                    val item = (getItem(position) as PopularModel.Item).item

                    // The image is found by resource name, so an imageId of "Logo" becomes
                    // "drawable/logo" in this app's package; the placeholder shows while the load
                    // runs.
                    Glide.with(context)
                        .load(context.resources.getIdentifier("drawable/" + item.imageId.lowercase(Locale.ROOT), null, context.packageName))
                        .placeholder(R.drawable.placeholder_no_image)
                        .into(image)

                    root.setOnClickListener {
                        listener.onItemClicked(item)
                    }
                    // Reports the position captured at bind time, which the host stores and hands
                    // back as selectedPosition.
                    root.setOnFocusChangeListener(
                        ItemFocusChangeListener(holder, this@PopularAdapter, position) {
                            listener.onItemFocused(position)
                        }
                    )

                    // Restores focus to the remembered row after a rebind, for example after a new
                    // list is submitted.
                    if (position == selectedPosition) {
                        root.requestFocus()
                    }
                }
            }
            0 -> {
                with((holder as HeaderViewHolder).binding) {
                    title.text = (getItem(position) as PopularModel.HeaderItem).title
                    // Only the start padding comes from the dimension; top, end and bottom are set
                    // to 0.
                    title.setPadding(title.context.resources.getDimensionPixelSize(R.dimen.section_header_text_padding_start), 0, 0, 0)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == this.viewType) {
            ItemViewHolder(MainActivityBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.layout_popular_item, parent, false)))
        } else {
            HeaderViewHolder(DownloadsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a HeaderItem counts as an item, and onBindViewHolder casts it to
        // PopularModel.Item on that basis.
        return if (getItem(position) is PopularModel.HeaderItem) 0 else viewType
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PopularModel>() {
            override fun areContentsTheSame(oldItem: PopularModel, newItem: PopularModel): Boolean {
                return oldItem == newItem
            }

            // An Item and a HeaderItem never match, even with the same title, while two Items that
            // share a title are treated as the same row.
            override fun areItemsTheSame(oldItem: PopularModel, newItem: PopularModel): Boolean {
                return oldItem is PopularModel.Item && newItem is PopularModel.Item && oldItem.item.title == newItem.item.title ||
                        oldItem is PopularModel.HeaderItem && newItem is PopularModel.HeaderItem && oldItem.title == newItem.title
            }
        }
    }

    interface Listener {
        fun onItemClicked(item: PopularItem)
        fun onItemFocused(position: Int)
    }

    inner class ItemViewHolder(@JvmField val binding: MainActivityBinding) : RecyclerView.ViewHolder(binding.root)
    inner class HeaderViewHolder(val binding: DownloadsHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
