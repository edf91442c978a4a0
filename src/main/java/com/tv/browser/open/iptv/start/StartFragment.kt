/*
 * Shows IPTV start actions as one row of grid cells and forwards the chosen action's destination
 * to the activity-shared view model. Each time the view is created it launches a playlist loader
 * through the fragment-scoped view model and, on success, runs the items builder on the result.
 * The observer in onViewReady then shows that view model's playlists, resizing the grid so they
 * fit one row. One adapter serves the whole fragment: each destroyed view lets go of it, and
 * onDestroy releases it.
 */
package com.tv.browser.open.iptv.start

import app.iptv.model.ActionItem
import app.iptv.actions.ActionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base2.BindingFragment
import app.base2.launchTask
import app.binding.RecyclerContainerBinding
import com.tv.browser.open.R
import app.di.ComponentHolder as IptvComponent
import app.di.AppComponent as IptvComponentImpl
import app.di.PlaylistViewModel as IptvViewModel
import playlist2.PlaylistItemsBuilder
import startscreen.PlaylistLoader
import playlist2.PlaylistViewModel

class StartFragment : BindingFragment<RecyclerContainerBinding>(), ActionAdapter.ActionClickListener {

    private val channelsViewModel: PlaylistViewModel by viewModels {
        viewModelFactory()
    }

    // The IPTV component is shared and created on first use.
    override val component by lazy {
        val appProvider = appProvider()
        if (IptvComponent.Holder.component == null) {
            IptvComponent.Holder.component = IptvComponentImpl(appProvider)
        }
        IptvComponent.Holder.component as IptvComponent
    }

    private val sharedViewModel: IptvViewModel by activityViewModels()

    private var adapter: ActionAdapter? = ActionAdapter(this)

    /**
     * Only the destination is sent on, not the whole item.
     */
    override fun onActionClick(item: ActionItem) {
        sharedViewModel.addPlaylistEvent.k(item.destination)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_iptv_start, container, false)

    override fun createBinding(view: View) = RecyclerContainerBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getBinding() as RecyclerContainerBinding).recyclerView.let {
            // Two spans is just a starting value; the observer replaces it, so 3 playlists give 3
            // spans and one row of three cells.
            it.layoutManager = GridLayoutManager(it.context, 2)
            it.adapter = adapter
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        channelsViewModel.run {
            // Runs on every onViewCreated, so a recreated view loads again; inside run, this is
            // channelsViewModel, which both the loader and the builder are given.
            launchTask(PlaylistLoader(this, null), onSuccess = { PlaylistItemsBuilder(this).invoke(it) })
        }
    }

    override fun onViewReady() {
        // The span count follows the list size, so all items sit in one row; an empty list keeps
        // one column, as GridLayoutManager rejects 0.
        observe(channelsViewModel.playlists) { playlists ->
            ((getBinding() as RecyclerContainerBinding).recyclerView.layoutManager as GridLayoutManager)
                .spanCount = playlists.size.coerceAtLeast(1)
            // The safe call skips submitting once onDestroy has cleared the adapter; focus then
            // moves into the refreshed row.
            adapter?.submitList(playlists)
            (getBinding() as RecyclerContainerBinding).recyclerView.requestFocus()
        }
    }

    override fun onDestroyView() {
        (getBinding() as RecyclerContainerBinding).recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Dropped only here, after the last view is gone, since views recreated before this point
        // attach the same instance.
        adapter = null
        super.onDestroy()
    }

    companion object {
        const val INDEX_UNSET = 0
    }
}
