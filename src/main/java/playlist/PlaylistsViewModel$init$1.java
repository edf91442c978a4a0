package playlist;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

/**
 * The start-up load's block: the saved playlists, the first list that the repository's active
 * flow gives.
 */
public final class PlaylistsViewModel$init$1 extends LambdaBase implements Function1 {
    public final PlaylistsViewModel viewModel;

    public PlaylistsViewModel$init$1(PlaylistsViewModel viewModel, Continuation completion) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object completion) {
        return FlowKt.first((Flow) LoadPlaylistsDataKt.loadData(this.viewModel, (Continuation) completion), (Continuation) completion);
    }
}
