package playlist;

import u.c_2;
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
        this.viewModel = playlistDetailViewModel;
        super(1);
    }

    @Override
    public final Object a(Object object) {
        c_2.i((k_2)object, "it");
        this.viewModel.deleteDone.k(k_2.a);
        return k_2.a;
    }
}
