/*
 * Imports an IPTV playlist in two tasks. addPlaylist reads the playlist at url;
 * ChannelCountCallback on a result, or ImportErrorCallback on a failure, then calls
 * access$importPlaylist with the name, url and a channel count. That launches the store task,
 * whose callback ImportDoneCallback passes k_2.a to importDone.
 */
package playlist;

import android.app.Application;

import java.util.Objects;

import app.base2.BaseViewModel;
import app.event.Event;
import app.repository.PlaylistRepository;
import zd.k_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistImportViewModel
extends BaseViewModel {
    public final PlaylistRepository playlistRepository;
    public final Event<Unit> importDone;

    public PlaylistImportViewModel(PlaylistRepository iptvPlaylistRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(iptvPlaylistRepository, "iptvPlaylistRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.playlistRepository = iptvPlaylistRepository;
        this.importDone = new Event();
    }

    /**
     * Reads the playlist at url and imports it under name with the number of channels found. A
     * playlist that can't be read is imported all the same, with 0 channels.
     */
    public final void addPlaylist(String url, String name) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        // Callers pass url then name, but both callbacks and access$importPlaylist take name then
        // url; both are Strings, so swapping them still compiles and stores the url as the name.
        BaseViewModel.launchTask(this, new PlaylistImportViewModel$addPlaylist$1(this, url, null), null, null, new ChannelCountCallback(this, name, url), new ImportErrorCallback(this, name, url), 6, null);
    }

    public static final void access$importPlaylist(PlaylistImportViewModel playlistImportViewModel, String string2, String string3, int n) {
        Objects.requireNonNull(playlistImportViewModel);
        // No failure callback goes with this launch, unlike the one in addPlaylist.
        BaseViewModel.launchTask$default(playlistImportViewModel, new PlaylistImportViewModel$importPlaylist$1(playlistImportViewModel, string2, string3, n, null), null, null, new ImportDoneCallback(playlistImportViewModel), null, 22, null);
    }
}
