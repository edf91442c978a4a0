/*
 * Wraps the channel fetch for one playlist address as a one-argument function whose argument is
 * the coroutine continuation.
 */
package playlist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

/**
 * The add task's block: the channels of the playlist at url.
 */
public final class PlaylistImportViewModel$addPlaylist$1 extends LambdaBase implements Function1 {
    public final PlaylistImportViewModel viewModel;
    /**
     * The address given when the block is built; it goes to the loader as is.
     */
    public final String url;

    public PlaylistImportViewModel$addPlaylist$1(PlaylistImportViewModel viewModel, String url, Continuation completion) {
        // Arity one matches the single continuation argument that invoke takes.
        super(1);
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public final Object invoke(Object completion) {
        return LoadPlaylistChannelsKt.loadPlaylistChannels(this.viewModel, this.url, (Continuation) completion);
    }
}
