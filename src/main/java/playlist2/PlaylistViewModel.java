/*
 * View model for the playlist screen that keeps the playlist repository and the playlists holder.
 * PlaylistItemsBuilder fills that holder with action items.
 */
package playlist2;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.base2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.iptv.model.ActionItem;

import java.util.List;

import app.repository.PlaylistRepository;

public final class PlaylistViewModel extends BaseViewModel {
    public final PlaylistRepository iptvPlaylistRepository;
    public final u_2<List<ActionItem>> playlists;

    public PlaylistViewModel(PlaylistRepository iptvPlaylistRepository, Application application) {
        super(application);
        // Both arguments are checked for null before any field is set, so a null repository or
        // application fails at construction.
        Intrinsics.checkNotNullParameter(iptvPlaylistRepository, "iptvPlaylistRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.iptvPlaylistRepository = iptvPlaylistRepository;
        this.playlists = new u_2<>();
    }

}
