/*
 * Holds the saved state of one browser tab as public mutable fields: its address, title, position,
 * incognito flag, two hashes and a WebView state file name. The no-argument constructor fills in
 * defaults through the full one. The Kotlin extensions covertDto and toDto convert it to and from
 * the WebTabState model through WebTabStateMapper.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

/**
 * A row of the tab_state table. url, title and favIconUrl start empty and their setters reject
 * null; the two hashes and the WebView state file name may be null.
 */
public final class WebTabStateDto {

    public long id;
    public String url;
    public String title;
    public String thumbnailHash;
    public String faviconHash;
    /**
     * A primitive boolean, unlike HistoryDto's boxed incognito, so it is never null and defaults
     * to false.
     */
    public boolean incognito;
    /**
     * position defaults to 0 and takes any int; nothing here keeps it unique or in range.
     */
    public int position;
    public String wvStateFileName;
    public String favIconUrl;

    public WebTabStateDto() {
        // The defaults are id 0, an empty url, title and favIconUrl, null hashes and file name,
        // not incognito, and position 0; the empty strings pass the constructor's null checks.
        this(0L, "", "", null, null, false, 0, null, "");
    }

    public WebTabStateDto(long id, String url, String title, String thumbnailHash, String faviconHash,
                          boolean incognito, int position, String wvStateFileName, String favIconUrl) {
        // All three checks run before any field is set, so a null url, title or favIconUrl makes
        // the constructor throw before it assigns anything.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(favIconUrl, "favIconUrl");
        this.id = id;
        this.url = url;
        this.title = title;
        this.thumbnailHash = thumbnailHash;
        this.faviconHash = faviconHash;
        this.incognito = incognito;
        this.position = position;
        this.wvStateFileName = wvStateFileName;
        this.favIconUrl = favIconUrl;
    }

    public final long getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getThumbnailHash() {
        return this.thumbnailHash;
    }

    public final String getFaviconHash() {
        return this.faviconHash;
    }

    public final boolean getIncognito() {
        return this.incognito;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getWvStateFileName() {
        return this.wvStateFileName;
    }

    public final String getFavIconUrl() {
        return this.favIconUrl;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setThumbnailHash(String thumbnailHash) {
        this.thumbnailHash = thumbnailHash;
    }

    public final void setFaviconHash(String faviconHash) {
        this.faviconHash = faviconHash;
    }

    public final void setIncognito(boolean incognito) {
        this.incognito = incognito;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setWvStateFileName(String wvStateFileName) {
        this.wvStateFileName = wvStateFileName;
    }

    public final void setFavIconUrl(String favIconUrl) {
        Intrinsics.checkNotNullParameter(favIconUrl, "<set-?>");
        this.favIconUrl = favIconUrl;
    }
}
