/*
 * Lists IPTV playlists vertically and reports a clicked one to a view model shared across the host
 * activity. The fragment-scoped playlists view model supplies the data, and once the view is ready
 * each update is submitted to one adapter and key focus moves into the list. That adapter outlives
 * each view: it is attached in onViewCreated, detached in onDestroyView and dropped in onDestroy.
 */
package com.tv.browser.open.iptv.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base2.BindingFragment
import app.binding.RecyclerBinding
import com.tv.browser.open.R
import com.tv.browser.open.common.model.IptvPlaylist
import app.di.ComponentHolder as IptvComponent
import app.di.AppComponent as IptvComponentImpl
import app.di.PlaylistViewModel as IptvViewModel
import playlist.PlaylistsViewModel
import analytics.ProfileSection
import app.iptv.ui.PlaylistAdapter

class PlaylistsFragment : BindingFragment<RecyclerBinding>(), PlaylistAdapter.OnPlaylistClickListener {

    private val playlistsViewModel: PlaylistsViewModel by viewModels {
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
    override val screenComponent = ProfileSection.IptvWatchPlaylist

    /**
     * activityViewModels hands every fragment of the host activity the same instance, which is how
     * a click here leaves this fragment.
     */
    private val sharedViewModel: IptvViewModel by activityViewModels()

    /**
     * Built once with this fragment as click listener and reused by every recreated view; nullable
     * so onDestroy can release it.
     */
    private var adapter: PlaylistAdapter? = PlaylistAdapter(this)

    override fun onPlaylistClick(item: IptvPlaylist) {
        sharedViewModel.selectedPlaylist.k(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_iptv_playlists, container, false)

    override fun createBinding(view: View) = RecyclerBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getBinding() as RecyclerBinding).recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // The cast below expects the animator to be a SimpleItemAnimator and throws otherwise;
            // turning off change animations redraws updated rows without a cross-fade.
            it.adapter = adapter
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun onViewReady() {
        // Focus is requested after each submission so keys land in the list.
        observe(playlistsViewModel.playlists) { playlists ->
            adapter?.submitList(playlists)
            (getBinding() as RecyclerBinding).recyclerView.requestFocus()
        }
    }

    /**
     * Coming back to the screen puts focus back on the list.
     */
    override fun onResume() {
        super.onResume()
        (getBinding() as RecyclerBinding).recyclerView.requestFocus()
    }

    /**
     * Detaching first keeps the discarded RecyclerView from holding the long-lived adapter.
     */
    override fun onDestroyView() {
        (getBinding() as RecyclerBinding).recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        adapter = null
        super.onDestroy()
    }

    companion object {
        const val INDEX_UNSET = 0
    }
}
