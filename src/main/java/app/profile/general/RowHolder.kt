/*
 * Adapter for the browser-mode rows. The fragment submits a new list on every settings change.
 * DiffUtil matches rows by title and rebinds a row when its item is no longer equal to the old
 * one. Each bind wires the row's click and focus handlers and shows the selection mark only on the
 * selected item.
 */
package app.profile.general

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.anime2.ClickHandler
import app.anime2.FocusDispatcher
import app.binding.ItemSettingsOptionBinding
import app.model.UserAgent

/**
 * The browser modes (user agents) of the General page; the selected one carries its mark, and a
 * click on another one reports it (ClickHandler kind 3).
 */
class RowHolder(private val listener: RowClickListener) :
    ListAdapter<UserAgent, RowHolder.RowViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowViewHolder(ItemSettingsOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The handlers are created again on every bind, so each one holds the item and position of its
     * latest bind.
     */
    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.rootLayout.setOnClickListener(ClickHandler(item, listener, position, 3))
        holder.binding.rootLayout.onFocusChangeListener = FocusDispatcher(holder, 12)
        holder.binding.icon.setImageResource(item.defaultIconRes)
        holder.binding.title.text = item.title
        // GONE rather than INVISIBLE, so an unselected row keeps no space for the mark.
        holder.binding.imageSelected.visibility = if (item.selected) View.VISIBLE else View.GONE
    }

    class RowViewHolder(@JvmField val binding: ItemSettingsOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            @JvmField
            val viewType = 0
        }
    }

    /**
     * ProfileGeneralFragment implements this and forwards only the item's title.
     */
    interface RowClickListener {
        fun onUserAgentClick(item: UserAgent)
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserAgent>() {
            // Title is the identity, so two entries with the same title would be taken as the same
            // row.
            override fun areItemsTheSame(oldItem: UserAgent, newItem: UserAgent) = oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: UserAgent, newItem: UserAgent) = oldItem == newItem
        }
    }
}
