/*
 * Shows a form for adding an IPTV playlist by URL and title, and drives navigation from it. Input
 * is validated on save and handed to an import view model scoped to this fragment. When that view
 * model signals importDone, a navigation view model scoped to the host activity is told to show
 * the playlist. Cancel navigates to Undefined through the same activity-scoped view model, which
 * is shared with anything else that reads it from the activity's store.
 */
package com.tv.browser.open.iptv.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import app.base2.BindingFragment
import com.tv.browser.open.R
import app.binding.PlaylistFormBinding
import app.coroutine.setOnClickListenerSafe
import app.coroutine.showKeyboardDelayed
import app.di.AppComponent
import app.di.ComponentHolder as IptvComponent
import app.di.PlaylistMode as IptvNavigation
import app.di.PlaylistViewModel
import playlist.PlaylistEditorActionListener
import playlist.PlaylistImportViewModel
import analytics.ProfileSection
import common.util.showToast as toast

class AddPlaylistFragment : BindingFragment<ViewBinding>() {

    /**
     * Scoped to this fragment's own ViewModelStore, so the import state is cleared when the
     * fragment is destroyed for good.
     */
    private val playlistViewModel: PlaylistImportViewModel by createViewModelLazy(
        PlaylistImportViewModel::class,
        OwnerViewModelStoreProvider(FragmentProvider(this)),
        factoryProducer = { viewModelFactory() }
    )

    // The IPTV component is created once and shared through its holder.
    override val component by lazy {
        val appProvider = appProvider()
        // Same lazy shared-component setup as the player error screen: the component is created
        // only when the holder is still empty.
        if (IptvComponent.Holder.component == null) {
            IptvComponent.Holder.component = AppComponent(appProvider)
        }
        IptvComponent.Holder.component as IptvComponent
    }
    private val screen = ProfileSection.IptvAddPlaylist
    private val navigationViewModel: PlaylistViewModel by createViewModelLazy(
        PlaylistViewModel::class,
        ActivityViewModelStoreProvider(this),
        factoryProducer = ActivityViewModelFactoryProvider(this)
    )

    override val screenComponent get() = screen

    override fun onViewReady() {
        observe(playlistViewModel.importDone) {
            navigationViewModel.navigate(IptvNavigation.WatchPlaylist)
        }
    }

    override fun createBinding(view: View): ViewBinding =
        PlaylistFormBinding.bind(view)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_iptv_add_playlist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding as PlaylistFormBinding) {
            btnSave.setOnClickListenerSafe {
                val form = binding as PlaylistFormBinding
                // The URL is checked before the title, and isBlank treats whitespace-only text as
                // empty. So a URL of two spaces with an empty title shows only the enter-URL
                // toast.
                when {
                    form.url.text.isBlank() -> requireContext().toast(getString(R.string.please_enter_url))
                    form.name.text.isBlank() -> requireContext().toast(getString(R.string.please_enter_title))
                    else -> playlistViewModel.addPlaylist(form.url.text.toString(), form.name.text.toString())
                }
            }
            btnCancel.setOnClickListenerSafe {
                navigationViewModel.navigate(IptvNavigation.Undefined)
            }
            url.requestFocus()
            url.showKeyboardDelayed()
            // Inside with, this is the binding rather than the fragment, so each listener gets the
            // form views, with a different second argument for each field.
            url.setOnEditorActionListener(PlaylistEditorActionListener(this, 0))
            name.setOnEditorActionListener(PlaylistEditorActionListener(this, 1))
        }
    }

    companion object {
        /** The value the form's editor-action listener reads before it handles an action. */
        const val DUMMY_ARG = 0
    }
}
