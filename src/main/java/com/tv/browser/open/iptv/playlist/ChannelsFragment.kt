/*
 * Shows one IPTV playlist as a category list beside a five-column channel grid. The playlist comes
 * in as a serialized fragment argument in onCreate and is handed to the detail view model.
 * onViewReady observes that view model's channels and groups them into channelsByGroup, which then
 * drives both adapters. Selecting a category rebuilds the category list with one entry marked
 * selected and swaps the grid's contents. Clicking a channel copies the full list into
 * ChannelStore before starting PlayerActivity. A finished delete sets the shared activity view
 * model's mode to Undefined.
 */
package com.tv.browser.open.iptv.playlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.di.ComponentHolder as IptvComponent
import app.di.PlaylistMode
import app.di.PlaylistViewModel
import com.tv.browser.open.R
import com.tv.browser.open.common.model.IptvCategory
import com.tv.browser.open.common.model.IptvChannel
import com.tv.browser.open.common.model.IptvPlaylist
import com.tv.browser.open.iptv.player.PlayerActivity
import com.tv.browser.open.recyclerview.TvGridLayoutManager
import playlist.PlaylistDetailViewModel
import app.iptv.ui.IptvCategoryAdapter
import app.iptv.ui.IptvChannelAdapter
import store.ChannelStore
import app.base2.BindingFragment
import di.ComponentOwner
import app.coroutine.setOnClickListenerSafe
import app.binding.ChannelsBinding

class ChannelsFragment : BindingFragment<ChannelsBinding>(),
    IptvCategoryAdapter.OnCategorySelectedListener, IptvChannelAdapter.OnChannelClickListener {

    private val viewModel by viewModels<PlaylistDetailViewModel> { viewModelFactory() }

    override val component by lazy {
        IptvComponent.getInstance(appProvider())
    }

    private val navViewModel by activityViewModels<PlaylistViewModel>()

    /**
     * Built at construction because it needs only the listener; the channel adapter needs a
     * Context, so it waits for onViewCreated.
     */
    private var categoryAdapter: IptvCategoryAdapter? = IptvCategoryAdapter(this)
    private var channelAdapter: IptvChannelAdapter? = null

    private var selectedCategory: IptvCategory? = null
    private var selectedIndex: Int? = null
    /**
     * Keyed by each channel's group. The key iteration order defines the positions of the category
     * rows, so indexes from the adapter line up with it while the map is unchanged.
     */
    private val channelsByGroup = HashMap<String, List<IptvChannel>>()

    override fun createBinding(view: View): ChannelsBinding {
        return ChannelsBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ctx = requireContext()
        channelAdapter = IptvChannelAdapter(ctx, this)
        super.onViewCreated(view, savedInstanceState)
        binding.categoriesRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = categoryAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        binding.channelsRecyclerView.run {
            layoutManager = TvGridLayoutManager(context, 5)
            adapter = channelAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        binding.btnDelete.setOnClickListenerSafe {
            viewModel.deletePlaylist()
        }
        // Routes D-pad focus between the category list, the delete button and the channel grid
        binding.customFrameLayout.setOnFocusSearchListener { view, direction ->
            when (direction) {
                View.FOCUS_LEFT -> {
                    val manager = binding.categoriesRecyclerView.layoutManager
                    // Returns the row of the last selected category, or row 0 if none was chosen
                    // yet. It is null when that row has no laid-out view.
                    manager?.findViewByPosition(selectedIndex ?: defaultIndex)
                }
                View.FOCUS_UP -> {
                    binding.btnDelete
                }
                View.FOCUS_RIGHT -> {
                    binding.channelsRecyclerView
                }
                else -> view
            }
        }
    }

    override fun onCategorySelected(category: IptvCategory, index: Int) {
        val selectedCategory = category.copy(selected = true)
        // Every key starts unselected, and then the clicked slot gets the selected copy. With keys
        // News, Sports, Kids and index 1, the list becomes News off, Sports on, Kids off.
        val unselectedCategories = channelsByGroup.keys.map { IptvCategory(it, false) }.toMutableList()
        unselectedCategories[index] = selectedCategory
        // When a different index was selected before, that slot is overwritten with an unselected
        // copy of the previous category object.
        this.selectedCategory?.let {
            if (selectedIndex == null || selectedIndex != index) {
                unselectedCategories[selectedIndex ?: defaultIndex] = it.copy(selected = false)
            }
        }
        categoryAdapter?.submitList(unselectedCategories)
        val channels = channelsByGroup[category.title]
        channelAdapter?.submitList(channels)
        // One channel uses the singular string. Zero, or a group missing from the map, clears the
        // label. Any other count, such as 12, is formatted into num_channels.
        binding.channelsLabel.text = when (channels?.size) {
            1 -> getString(R.string.one_channel)
            0 -> ""
            null -> ""
            else -> getString(R.string.num_channels, channels?.size)
        }
        // Stores the category as passed in, not the selected copy built above.
        this.selectedCategory = category
        this.selectedIndex = index
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getSerializable("iptvPlaylist")?.let { argument ->
            (argument as IptvPlaylist).let {
                // selectedPlaylist is set before handleIptvPlaylist runs, so that call sees this
                // playlist.
                viewModel.run {
                    selectedPlaylist = it
                    handleIptvPlaylist()
                    title.value = it.title
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_iptv_playlist_channels, container, false)
    }

    fun getIptvComponent(): ComponentOwner {
        return component
    }

    override fun onViewReady() {
        observe(viewModel.channels) { channels ->
            channelsByGroup.clear()
            // groupBy keeps each channel's original order within its group.
            channelsByGroup.putAll(channels.groupBy { it.group })

            (navViewModel.channelList as MutableLiveData<List<IptvChannel>>).value = channels

            categoryAdapter?.submitList(channelsByGroup.keys.map {
                IptvCategory(it, false)
            })
            // The first group's channels fill the grid, but no category is marked selected and the
            // label stays unset until a selection arrives.
            channelsByGroup.keys.firstOrNull()?.let { groupKey ->
                channelAdapter?.submitList(channelsByGroup[groupKey])
            }
            binding.categoriesRecyclerView.requestFocus()
        }

        observe(viewModel.title) { title ->
            binding.title.text = title
        }

        observe(viewModel.deleteDone) {
            navViewModel.watchPlaylistEvent.value = PlaylistMode.Undefined
        }
    }

    override fun onChannelClick(iptvChannel: IptvChannel) {
        with(ChannelStore) {
            // Replaces rather than appends, so the player gets only this playlist's channels, or
            // none if channelList has no value.
            channels.clear()
            channels.addAll(navViewModel.channelList.value ?: emptyList())
        }
        val intent = Intent(requireContext(), PlayerActivity::class.java)
        intent.putExtra("iptvChannel", iptvChannel)
        startActivity(intent)
    }

    override fun onDestroy() {
        // These fields outlive the view. After a view is recreated, the same category adapter is
        // reattached, while a new channel adapter is built in onViewCreated.
        categoryAdapter = null
        channelAdapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching the adapters lets the destroyed RecyclerViews drop their references while the
        // fragment itself lives on.
        binding.categoriesRecyclerView.adapter = null
        binding.channelsRecyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Fallback row used for focus and for the previous-selection slot when selectedIndex is
         * null.
         */
        internal const val defaultIndex = 0
    }
}
