/*
 * Builds the action list for the playlist screen from a list of existing playlists. The first
 * entry always leads to adding a new playlist. A second entry, for watching playlists, is added
 * only when the incoming list is non-empty. For example, an empty list gives one entry and three
 * playlists give two. The result is handed to the view model's playlists holder through its k
 * method.
 */
package playlist2;

import app.di.PlaylistMode;

import kotlin.collections.CollectionsKt;

import com.tv.browser.open.R;
import com.tv.browser.open.TvApplication;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.iptv.model.ActionItem;

import java.util.Collection;
import java.util.List;

import runtime.LambdaBase;

public final class PlaylistItemsBuilder extends LambdaBase implements Function1 {
    public final PlaylistViewModel viewModel;

    public PlaylistItemsBuilder(PlaylistViewModel vm) {
        super(1);
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object obj) {
        Collection it = (List) obj;
        // A null list is rejected here, before any entries are built.
        Intrinsics.checkNotNullParameter(it, "it");
        ActionItem[] elements = {new ActionItem(((TvApplication) this.viewModel.getApplication()).getString(R.string.add_new_playlist), R.drawable.ic_add_playlist, PlaylistMode.AddPlaylist)};
        List mutableList = CollectionsKt.mutableListOf(elements);
        // Only whether the list is empty is checked; the playlists themselves are never read.
        if (!it.isEmpty()) {
            mutableList.add(new ActionItem(((TvApplication) this.viewModel.getApplication()).getString(R.string.watch_your_playlist), R.drawable.ic_title_tv, PlaylistMode.WatchPlaylist));
        }
        this.viewModel.playlists.k(mutableList);
        return Unit.INSTANCE;
    }
}
