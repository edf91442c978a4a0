package app.di;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.base2.BaseViewModel;

import com.tv.browser.open.common.model.IptvChannel;
import com.tv.browser.open.common.model.IptvPlaylist;

import app.event.Event;

import java.util.List;

/**
 * State shared between playlist screens: the add and watch mode events, the selected playlist and
 * its channel list.
 */
public final class PlaylistViewModel extends BaseViewModel {

    public final Event<PlaylistMode> addPlaylistEvent;
    public final Event<PlaylistMode> watchPlaylistEvent;
    public final Event<IptvPlaylist> selectedPlaylist;
    public final u_2<List<IptvChannel>> channelList;

    public PlaylistViewModel(Application application) {
        super(application);
        this.addPlaylistEvent = new Event<>();
        this.watchPlaylistEvent = new Event<>();
        this.selectedPlaylist = new Event<>();
        this.channelList = new u_2<>();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Sends a watch event: the activity pops the current screen and, unless the mode is Undefined,
     * goes on to that mode's screen.
     */
    public final void navigate(PlaylistMode mode) {
        this.watchPlaylistEvent.k(mode);
    }
}
