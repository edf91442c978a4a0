/*
 * Failure callback for PlaylistImportViewModel.addPlaylist: the Throwable is dropped after its
 * null check, and only the name and url kept from construction go on to the import.
 */
package playlist;

import kotlin.jvm.internal.Intrinsics;
import zd.k_2;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

public final class ImportErrorCallback
extends LambdaBase
implements je.l_2 {
    public final PlaylistImportViewModel viewModel;
    public final String name;
    public final String url;

    public ImportErrorCallback(PlaylistImportViewModel playlistImportViewModel, String string2, String string3) {
        super(1);
        this.viewModel = playlistImportViewModel;
        this.name = string2;
        this.url = string3;
    }

    @Override
    public final Object a(Object object2) {
        Intrinsics.checkNotNullParameter((Throwable)object2, "it");
        // Count 0 here matches what an empty channel list gives through ChannelCountCallback, so
        // the stored entry doesn't show whether the read failed.
        PlaylistImportViewModel.access$importPlaylist(this.viewModel, this.name, this.url, 0);
        return k_2.a;
    }
}
