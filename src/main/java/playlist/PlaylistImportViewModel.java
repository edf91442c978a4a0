package playlist;

import android.app.Application;

import java.util.Objects;

import app.base2.BaseViewModel;
import event.Event;
import app.repository.PlaylistRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PlaylistImportViewModel
extends BaseViewModel {
    public final PlaylistRepository playlistRepository;
    public final Event<Unit> importDone;

    public PlaylistImportViewModel(PlaylistRepository iptvPlaylistRepository, Application application) {
        Intrinsics.checkNotNullParameter(iptvPlaylistRepository, "iptvPlaylistRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        super(application);
        this.playlistRepository = iptvPlaylistRepository;
        this.importDone = new Event();
    }

    /**
     * This is the shared entry point for the callbacks. ChannelCountCallback passes the loaded
     * count, and ImportErrorCallback passes 0. Either way the import runs as a task, and
     * ImportDoneCallback runs when it completes.
     */
    public static final void access$importPlaylist(PlaylistImportViewModel playlistImportViewModel, String string2, String string3, int n) {
        // A null view model throws here, before any task is started.
        Objects.requireNonNull(playlistImportViewModel);
        BaseViewModel.launchTask$default(playlistImportViewModel, new PlaylistImportViewModel$importPlaylist$1(playlistImportViewModel, string2, string3, n, null), null, null, new ImportDoneCallback(playlistImportViewModel), null, 22, null);
    }
}
