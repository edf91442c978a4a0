/*
 * Mutable holder for one movie entry. Title and url start empty and their setters reject null,
 * while genre and imageUrl start null and accept null.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class MovieItemDto {
    /**
     * May be null: the setter does no check and there is no default value.
     */
    public String genre;
    public long id;
    public String imageUrl;
    public long time;

    /**
     * Non-null by default and through setTitle, unlike genre and imageUrl.
     */
    public String title = "";

    public String url = "";

    public final String getGenre() {
        return this.genre;
    }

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

    public final void setGenre(String genre) {
        this.genre = genre;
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
