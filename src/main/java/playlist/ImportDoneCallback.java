package playlist;

import u.c_2;
import zd.k_2;

/**
 * This is the completion step of the import task. It touches only importDone and ignores the
 * task's result.
 */
public final class ImportDoneCallback
extends ke.j_2
implements je.l_2 {
    public final PlaylistImportViewModel viewModel;

    public ImportDoneCallback(PlaylistImportViewModel playlistImportViewModel) {
        this.viewModel = playlistImportViewModel;
        super(1);
    }

    @Override
    public final Object a(Object object) {
        c_2.i((k_2)object, "it");
        this.viewModel.importDone.k(k_2.a);
        return k_2.a;
    }
}
