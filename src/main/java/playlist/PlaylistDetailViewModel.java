/*
 * Backs a playlist's detail screen: handleIptvPlaylist and deletePlaylist each launch a task
 * through BaseViewModel.launchTask, and their callbacks pass the outcome on,
 * ChannelsLoadedCallback the channel list to channels and DeleteDoneCallback k_2.a to deleteDone.
 * Observers watch those two events and title.
 */
package playlist;

import android.app.Application;

import androidx.lifecycle.u_2;

import com.tv.browser.open.common.model.IptvChannel;
import com.tv.browser.open.common.model.IptvPlaylist;

import java.util.List;

import app.base2.BaseViewModel;
import app.event.Event;
import app.repository.PlaylistRepository;
import kotlin.jvm.internal.Intrinsics;
import zd.k_2;
import kotlin.Unit;

public final class PlaylistDetailViewModel
extends BaseViewModel {
    public final Event<List<IptvChannel>> channels;
    public final u_2<String> title;
    public final Event<Unit> deleteDone;
    /**
     * selectedPlaylist starts null and is public and mutable; nothing in this class assigns it, so
     * callers set it from outside.
     */
    public IptvPlaylist selectedPlaylist;
    public final PlaylistRepository playlistRepository;

    public PlaylistDetailViewModel(PlaylistRepository iptvPlaylistRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(iptvPlaylistRepository, "iptvPlaylistRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.playlistRepository = iptvPlaylistRepository;
        this.channels = new Event();
        this.title = new u_2();
        this.deleteDone = new Event();
    }

    /**
     * Reads the selected playlist's channels into channels.
     */
    public final void handleIptvPlaylist() {
        BaseViewModel.launchTask(this, new PlaylistDetailViewModel$handleIptvPlaylist$1(this, null), null, null, new ChannelsLoadedCallback(this), null, 22, null);
    }

    /**
     * Deletes the selected playlist, then reports deleteDone.
     */
    public final void deletePlaylist() {
        BaseViewModel.launchTask(this, new PlaylistDetailViewModel$deletePlaylist$1(this, null), null, null, new DeleteDoneCallback(this), null, 22, null);
    }
}
