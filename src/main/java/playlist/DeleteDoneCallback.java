/*
 * Callback for PlaylistDetailViewModel.deletePlaylist: the Unit it receives is only null-checked,
 * then k_2.a is passed to the deleteDone event.
 */
package playlist;

import zd.k_2;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteDoneCallback
extends LambdaBase
implements je.l_2 {
    public final PlaylistDetailViewModel viewModel;

    public DeleteDoneCallback(PlaylistDetailViewModel playlistDetailViewModel) {
        super(1);
        this.viewModel = playlistDetailViewModel;
    }

    @Override
    public final Object a(Object object) {
        Intrinsics.checkNotNullParameter((Unit)object, "it");
        this.viewModel.deleteDone.k(k_2.a);
        return k_2.a;
    }
}
