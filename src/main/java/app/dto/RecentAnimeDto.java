/*
 * Mutable holder for a recently watched anime entry, read by RecentAnimeMapper. Title and url are
 * non-null by default; image, date and episode may be null.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class RecentAnimeDto {

    public long id;
    public long time;

    public String title = "";
    public String url = "";

    /**
     * These three have no default and unchecked setters; the mapper turns null pubDate and
     * episodeNumber into empty strings but passes imageUrl as it is.
     */
    public String imageUrl;
    public String pubDate;
    public String episodeNumber;

    public final String getEpisodeNumber() {
        return this.episodeNumber;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getPubDate() {
        return this.pubDate;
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

    public final void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setPubDate(String pubDate) {
        this.pubDate = pubDate;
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
