package playlist;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Passes the loaded playlist list unchanged to playlists once the startup load task completes.
 */
public final class PlaylistsLoadedCallback
extends ke.j_2
implements je.l_2 {
    public final PlaylistsViewModel viewModel;

    public PlaylistsLoadedCallback(PlaylistsViewModel playlistsViewModel) {
        this.viewModel = playlistsViewModel;
        super(1);
    }

    @Override
    public final Object a(Object object) {
        List list = (List)object;
        Intrinsics.checkNotNullParameter(list, "it");
        this.viewModel.playlists.k(list);
        return Unit.INSTANCE;
    }
}
