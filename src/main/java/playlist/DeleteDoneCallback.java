package playlist;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * This is the completion step of the delete task. It touches only deleteDone and ignores the
 * task's result.
 */
public final class DeleteDoneCallback
extends ke.j_2
implements je.l_2 {
    public final PlaylistDetailViewModel viewModel;

    public DeleteDoneCallback(PlaylistDetailViewModel playlistDetailViewModel) {
        this.viewModel = playlistDetailViewModel;
        super(1);
    }

    @Override
    public final Object a(Object object) {
        Intrinsics.checkNotNullParameter((Unit)object, "it");
        this.viewModel.deleteDone.k(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
