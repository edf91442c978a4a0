/*
 * Wraps the playlist save as a one-argument function of the coroutine continuation. It holds the
 * name, address and channel count given at construction.
 */
package playlist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;

/**
 * The import task's block: saves the playlist row under name and url with its channel count.
 */
public final class PlaylistImportViewModel$importPlaylist$1 extends LambdaBase implements Function1 {
    public final PlaylistImportViewModel viewModel;
    public final String name;
    public final String url;
    /**
     * The channel count stored with the saved row, as the caller gave it.
     */
    public final int channels;

    public PlaylistImportViewModel$importPlaylist$1(PlaylistImportViewModel viewModel, String name, String url, int channels, Continuation completion) {
        super(1);
        this.viewModel = viewModel;
        this.name = name;
        this.url = url;
        this.channels = channels;
    }

    @Override
    public final Object invoke(Object completion) {
        // savePlaylist's result is returned unchanged, so the caller gets it as the block's
        // result.
        return SavePlaylistKt.savePlaylist(this.viewModel, this.name, this.url, this.channels, (Continuation) completion);
    }
}
