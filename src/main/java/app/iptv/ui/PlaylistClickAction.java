/*
 * Click callback for one playlist row. It holds the listener and the playlist that the adapter
 * captured when it bound the row. When called with the clicked view, it checks that the view is
 * non-null and hands that playlist to the listener.
 */
package app.iptv.ui;

import android.view.View;

import com.tv.browser.open.common.model.IptvPlaylist;

import je.l_2;

import runtime.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

import zd.k_2;

public final class PlaylistClickAction extends LambdaBase implements l_2 {
    public final PlaylistAdapter.OnPlaylistClickListener $listener;
    public final IptvPlaylist $playlist;
    public final int $position;

    public PlaylistClickAction(PlaylistAdapter.OnPlaylistClickListener onPlaylistClickListener, IptvPlaylist iptvPlaylist, int position) {
        super(1);
        this.$listener = onPlaylistClickListener;
        this.$playlist = iptvPlaylist;
        this.$position = position;
    }

    @Override // je.l_2
    public final Object a(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        this.$listener.onPlaylistClick(this.$playlist);
        return k_2.a;
    }
}
