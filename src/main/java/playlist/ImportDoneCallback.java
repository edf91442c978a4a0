package playlist;

import u.c_2;
import kotlin.Unit;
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
        super(1);
        this.viewModel = playlistImportViewModel;
    }

    @Override
    public final Object a(Object object) {
        c_2.i((Unit)object, "it");
        this.viewModel.importDone.k(k_2.a);
        return k_2.a;
    }
}
