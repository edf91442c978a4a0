/*
 * Holds one bookmark row as public mutable fields with a getter and setter for each; the Kotlin
 * extension convertDto in this package hands it to BookmarkMapper, which builds the Bookmark model
 * from it.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

/**
 * A row of the bookmarks table. title, url and favIconUrl start empty and their setters reject
 * null; favicon and screenshot may be null.
 */
public final class BookmarkDto {

    /**
     * id and time stay 0 until something sets them.
     */
    public long id;
    public long time;
    /**
     * The public fields can be written directly, which skips the setters' null checks.
     */
    public String title = "";
    public String url = "";

    public String favicon;
    public String screenshot;

    public String favIconUrl = "";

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

    public final String getFavicon() {
        return this.favicon;
    }

    public final String getScreenshot() {
        return this.screenshot;
    }

    public final String getFavIconUrl() {
        return this.favIconUrl;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setTitle(String title) {
        // The check throws on null before the assignment, so a rejected call leaves the old title
        // in place.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public final void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public final void setFavIconUrl(String favIconUrl) {
        Intrinsics.checkNotNullParameter(favIconUrl, "<set-?>");
        this.favIconUrl = favIconUrl;
    }
}
