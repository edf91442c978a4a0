/*
 * Callback for the PlaylistsViewModel load: it casts what it receives to a List of playlists,
 * null-checks it and passes it to the playlists event.
 */
package playlist;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import zd.k_2;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

public final class PlaylistsLoadedCallback
extends LambdaBase
implements je.l_2 {
    public final PlaylistsViewModel viewModel;

    public PlaylistsLoadedCallback(PlaylistsViewModel playlistsViewModel) {
        super(1);
        this.viewModel = playlistsViewModel;
    }

    @Override
    public final Object a(Object object) {
        List list = (List)object;
        Intrinsics.checkNotNullParameter(list, "it");
        this.viewModel.playlists.k(list);
        return k_2.a;
    }
}
