/*
 * Mutable holder for one IPTV playlist record, read by IptvPlaylistMapper. Title and url start
 * empty and reject null.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class IptvPlaylistDto {

    public long id;
    public long time;

    public String title = "";
    public String url = "";

    /**
     * Channel count starts at 0 and is passed straight through to the model.
     */
    public int channels;

    public final int getChannels() {
        return this.channels;
    }

    public final long getId() {
        return this.id;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setChannels(int channels) {
        this.channels = channels;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
