/*
 * Callback for the store step launched by PlaylistImportViewModel.access$importPlaylist: it
 * null-checks the Unit it receives and passes k_2.a to importDone.
 */
package playlist;

import zd.k_2;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ImportDoneCallback
extends LambdaBase
implements je.l_2 {
    public final PlaylistImportViewModel viewModel;

    public ImportDoneCallback(PlaylistImportViewModel playlistImportViewModel) {
        super(1);
        this.viewModel = playlistImportViewModel;
    }

    @Override
    public final Object a(Object object) {
        Intrinsics.checkNotNullParameter((Unit)object, "it");
        this.viewModel.importDone.k(k_2.a);
        return k_2.a;
    }
}
