/*
 * Wraps the playlist deletion as a one-argument function that takes the coroutine continuation, so
 * a caller can run it as a suspending block.
 */
package playlist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

/**
 * The delete task's block: removes the selected playlist.
 */
public final class PlaylistDetailViewModel$deletePlaylist$1 extends LambdaBase implements Function1 {
    public final PlaylistDetailViewModel viewModel;

    public PlaylistDetailViewModel$deletePlaylist$1(PlaylistDetailViewModel viewModel, Continuation completion) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object completion) {
        // selectedPlaylist is read when invoke runs, not when the block is built.
        return DeletePlaylistKt.deletePlaylist(this.viewModel, this.viewModel.selectedPlaylist, (Continuation) completion);
    }
}
