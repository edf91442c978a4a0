/*
 * Mutable holder for a recently viewed movie or TV entry, read by MoviesTvRecentMapper. Title and
 * url are non-null by default and through setters; imageUrl may be null.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class MoviesTvRecentDto {

    public long id;

    public long time;

    public String title = "";

    public String url = "";

    /**
     * Left null until set and passed to RecentItem unchanged, so callers of the model must allow a
     * null image.
     */
    public String imageUrl;

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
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

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
