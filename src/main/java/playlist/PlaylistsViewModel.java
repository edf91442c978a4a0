/*
 * Loads the saved IPTV playlists as soon as the view model is built: the constructor launches
 * PlaylistsViewModel$init$1 through launchSafely$default, and PlaylistsLoadedCallback passes the
 * resulting list to playlists.
 */
package playlist;

import android.app.Application;

import com.tv.browser.open.common.model.IptvPlaylist;

import java.util.List;

import app.base2.BaseViewModel;
import app.event.Event;
import app.repository.PlaylistRepository;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistsViewModel
extends BaseViewModel {
    public final PlaylistRepository playlistRepository;
    public final Event<List<IptvPlaylist>> playlists;

    public PlaylistsViewModel(PlaylistRepository iptvPlaylistRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(iptvPlaylistRepository, "iptvPlaylistRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.playlistRepository = iptvPlaylistRepository;
        // playlists is created before the launch because the callback writes to it.
        this.playlists = new Event();
        BaseViewModel.launchSafely$default(this, new PlaylistsViewModel$init$1(this, null), null, null, new PlaylistsLoadedCallback(this), null, 22, null);
    }
}
