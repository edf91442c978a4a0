package playlist;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

/**
 * This is the completion step of the import task. It touches only importDone and ignores the
 * task's result.
 */
public final class ImportDoneCallback
extends LambdaBase
implements Function1 {
    public final PlaylistImportViewModel viewModel;

    public ImportDoneCallback(PlaylistImportViewModel playlistImportViewModel) {
        super(1);
        this.viewModel = playlistImportViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((Unit)object, "it");
        this.viewModel.importDone.k(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
