package playlist;

import u.c_2;
import kotlin.Unit;
import zd.k_2;

/**
 * This is the completion step of the delete task. It touches only deleteDone and ignores the
 * task's result.
 */
public final class DeleteDoneCallback
extends ke.j_2
implements je.l_2 {
    public final PlaylistDetailViewModel viewModel;

    public DeleteDoneCallback(PlaylistDetailViewModel playlistDetailViewModel) {
        super(1);
        this.viewModel = playlistDetailViewModel;
    }

    @Override
    public final Object a(Object object) {
        c_2.i((Unit)object, "it");
        this.viewModel.deleteDone.k(k_2.a);
        return k_2.a;
    }
}
