package playlist;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Passes the loaded channel list unchanged to channels. An empty list goes through as it is.
 */
public final class ChannelsLoadedCallback
extends ke.j_2
implements je.l_2 {
    public final PlaylistDetailViewModel viewModel;

    public ChannelsLoadedCallback(PlaylistDetailViewModel playlistDetailViewModel) {
        this.viewModel = playlistDetailViewModel;
        super(1);
    }

    @Override
    public final Object a(Object object) {
        List list = (List)object;
        Intrinsics.checkNotNullParameter(list, "it");
        this.viewModel.channels.k(list);
        return Unit.INSTANCE;
    }
}
