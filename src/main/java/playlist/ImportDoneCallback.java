package playlist;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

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
        Intrinsics.checkNotNullParameter((Unit)object, "it");
        this.viewModel.importDone.k(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
