package playlist;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

/**
 * This is the completion step of the delete task. It touches only deleteDone and ignores the
 * task's result.
 */
public final class DeleteDoneCallback
extends LambdaBase
implements Function1 {
    public final PlaylistDetailViewModel viewModel;

    public DeleteDoneCallback(PlaylistDetailViewModel playlistDetailViewModel) {
        super(1);
        this.viewModel = playlistDetailViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((Unit)object, "it");
        this.viewModel.deleteDone.k(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
