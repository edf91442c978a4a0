/*
 * Callback for PlaylistDetailViewModel.handleIptvPlaylist: it takes the loaded channel list and
 * passes it to the view model's channels event; a null list fails the check first.
 */
package playlist;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import zd.k_2;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

public final class ChannelsLoadedCallback
extends LambdaBase
implements je.l_2 {
    public final PlaylistDetailViewModel viewModel;

    public ChannelsLoadedCallback(PlaylistDetailViewModel playlistDetailViewModel) {
        super(1);
        this.viewModel = playlistDetailViewModel;
    }

    @Override
    public final Object a(Object object) {
        List list = (List)object;
        Intrinsics.checkNotNullParameter(list, "it");
        this.viewModel.channels.k(list);
        return k_2.a;
    }
}
