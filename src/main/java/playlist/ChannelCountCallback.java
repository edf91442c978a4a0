/*
 * Result callback for PlaylistImportViewModel.addPlaylist: it reduces the channel list it receives
 * to its size and starts the import under the name and url captured at construction.
 */
package playlist;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import zd.k_2;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

public final class ChannelCountCallback
extends LambdaBase
implements je.l_2 {
    public final PlaylistImportViewModel viewModel;
    public final String name;
    public final String url;

    public ChannelCountCallback(PlaylistImportViewModel playlistImportViewModel, String string2, String string3) {
        super(1);
        this.viewModel = playlistImportViewModel;
        this.name = string2;
        this.url = string3;
    }

    @Override
    public final Object a(Object object2) {
        List list = (List)object2;
        Intrinsics.checkNotNullParameter(list, "it");
        // A list of 25 channels imports with count 25; an empty list gives 0, the same count as a
        // failed read.
        PlaylistImportViewModel.access$importPlaylist(this.viewModel, this.name, this.url, list.size());
        return k_2.a;
    }
}
