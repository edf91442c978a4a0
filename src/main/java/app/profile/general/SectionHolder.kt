/*
 * Binds each SearchEngine to one row: its icon, its title, a mark shown only for the selected
 * item, and focus taken when the item asks for it. Clicks go to a ClickHandler that holds the
 * item, the listener, the row's position and kind 2. Focus changes go to a FocusDispatcher with
 * kind 11.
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
import app.model.SearchEngine

/**
 * The search engines of the General page; the selected one carries its mark, and a click on
 * another one reports it (ClickHandler kind 2).
 */
class SectionHolder(private val listener: SectionClickListener) :
    ListAdapter<SearchEngine, SectionHolder.SectionViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SectionViewHolder(ItemSettingsOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val item = getItem(position)
        // A new listener is set on every bind, so a recycled row reports the item and position it
        // shows now.
        holder.binding.rootLayout.setOnClickListener(ClickHandler(item, listener, position, 2))
        holder.binding.rootLayout.onFocusChangeListener = FocusDispatcher(holder, 11)
        holder.binding.icon.setImageResource(item.defaultIconRes)
        holder.binding.title.text = item.title
        // The else branch matters because a recycled row may still show the mark from a selected
        // item it held before.
        holder.binding.imageSelected.visibility = if (item.selected) View.VISIBLE else View.GONE
        if (item.requestFocus) holder.binding.rootLayout.requestFocus()
    }

    class SectionViewHolder(@JvmField val binding: ItemSettingsOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            @JvmField
            val viewType = 0
        }
    }

    interface SectionClickListener {
        fun onSearchEngineClick(item: SearchEngine)
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchEngine>() {
            // Rows are matched by title, so a renamed engine counts as one row removed and another
            // added.
            override fun areItemsTheSame(oldItem: SearchEngine, newItem: SearchEngine) = oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: SearchEngine, newItem: SearchEngine) = oldItem == newItem
        }
    }
}
