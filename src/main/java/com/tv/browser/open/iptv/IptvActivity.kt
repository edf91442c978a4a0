/*
 * Hosts the IPTV navigation graph and turns the playlist view model's events into navigation
 * actions. The nav controller is taken from the host fragment in onCreate, and onViewReady
 * observes three event streams that all go through navigateTo. A watch-playlist event pops the
 * current destination before moving on, and a selected playlist opens the channel list with the
 * playlist passed as a serialized argument.
 */
package com.tv.browser.open.iptv

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.base2.BindingActivity
import com.tv.browser.open.R
import app.binding.ActivityIptvBinding
import app.di.ComponentHolder as IptvComponent
import app.di.PlaylistMode
import app.di.PlaylistViewModel
import analytics.ProfileSection

class IptvActivity : BindingActivity<ViewBinding>() {
    override val component: IptvComponent by lazy { IptvComponent.getInstance(appProvider) }
    override val screenComponent: ProfileSection
        get() = ProfileSection.Iptv

    private val viewModel by viewModels<PlaylistViewModel> { viewModelFactory }
    private lateinit var navController: NavHostController

    override fun createBinding(): ViewBinding {
        return ActivityIptvBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
            .also {
                // Stored so that the observers and navigateTo can reach the controller without
                // looking up the host fragment again.
                navController = it as NavHostController
            }
    }

    override fun onViewReady() {
        observe(viewModel.addPlaylistEvent) {
            navigateTo(it)
        }

        observe(viewModel.watchPlaylistEvent) {
            // The back stack is popped before navigating, so the new screen replaces the current
            // one. For Undefined, the event only pops.
            navController.popBackStack()

            if (it != PlaylistMode.Undefined) {
                navigateTo(it)
            }
        }

        observe(viewModel.selectedPlaylist) {
            // The playlist goes under the "iptvPlaylist" key, which the channels destination must
            // read back under the same name.
            navigateTo(PlaylistMode.Channels, Bundle().apply { putSerializable("iptvPlaylist", it) })
        }
    }

    private fun navigateTo(destination: PlaylistMode, args: Bundle? = null) {
        // Maps each mode to a navigation action id; the when covers every listed PlaylistMode
        // case.
        val destId: Int = when (destination) {
            PlaylistMode.AddPlaylist -> R.id.action_iptvStart_to_iptvAddPlaylist
            PlaylistMode.WatchPlaylist -> R.id.action_iptvStart_to_iptvPlaylists
            PlaylistMode.Channels -> R.id.action_iptvPlaylists_to_iptvChannels
            PlaylistMode.Undefined -> -1
        }

        navController.navigate(destId, args)
    }
}
