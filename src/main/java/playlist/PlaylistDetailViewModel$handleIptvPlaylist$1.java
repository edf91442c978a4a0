/*
 * Wraps the channel load as a one-argument function that takes the coroutine continuation, so it
 * can run as a suspending block against the view model.
 */
package playlist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

/**
 * The load task's block: the channels of the selected playlist.
 */
public final class PlaylistDetailViewModel$handleIptvPlaylist$1 extends LambdaBase implements Function1 {
    public final PlaylistDetailViewModel viewModel;

    public PlaylistDetailViewModel$handleIptvPlaylist$1(PlaylistDetailViewModel viewModel, Continuation completion) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object completion) {
        // The playlist is read at invoke time, so a selection made before the call is the one
        // loaded.
        return HandleIptvPlaylistKt.handleIptvPlaylist(this.viewModel, this.viewModel.selectedPlaylist, (Continuation) completion);
    }
}
