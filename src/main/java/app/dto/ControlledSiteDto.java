/*
 * Mutable holder for one controlled-site record, read by ControlledSiteMapper to build a
 * ControlledSite.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class ControlledSiteDto {

    public long id;
    public long time;

    /**
     * Url starts empty and its setter rejects null, so it stays non-null when only setters are
     * used.
     */
    public String url = "";

    /**
     * Unlike url, favicon may be null; its setter has no null check and it is passed unchanged to
     * the model.
     */
    public String favicon;

    public final String getFavicon() {
        return this.favicon;
    }

    public final long getId() {
        return this.id;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
