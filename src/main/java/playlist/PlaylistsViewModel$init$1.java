package playlist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

/**
 * The start-up load's block: the repository's active flow of the saved playlists, which
 * launchSafely follows, so the list follows the table.
 */
public final class PlaylistsViewModel$init$1 extends LambdaBase implements Function1 {
    public final PlaylistsViewModel viewModel;

    public PlaylistsViewModel$init$1(PlaylistsViewModel viewModel, Continuation completion) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object completion) {
        return LoadPlaylistsDataKt.loadData(this.viewModel, (Continuation) completion);
    }
}
