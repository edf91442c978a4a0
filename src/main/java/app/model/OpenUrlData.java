/*
 * Immutable request to open a URL, carrying a page title, an optional thumbnail, a HistoryType and
 * an incognito flag. The two-argument constructor fills in defaults for the other three fields.
 * Equality, hashing and the text form cover all five fields.
 */
package app.model;

import com.tv.browser.open.common.model.HistoryType;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlData {
    public final String url;
    public final String title;
    public final String thumbnail;
    public final HistoryType type;
    public final boolean isIncognito;

    /**
     * url, title and type must be non-null; only thumbnail may be null.
     */
    public OpenUrlData(String url, String title, String thumbnail, HistoryType type, boolean isIncognito) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        this.url = url;
        this.title = title;
        this.thumbnail = thumbnail;
        this.type = type;
        this.isIncognito = isIncognito;
    }

    /**
     * For example, new OpenUrlData(u, true) equals new OpenUrlData(u, "", null,
     * HistoryType.Default, true).
     */
    public OpenUrlData(String url, boolean isIncognito) {
        this(url, "", null, HistoryType.Default, isIncognito);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenUrlData)) {
            return false;
        }
        OpenUrlData openUrlData = (OpenUrlData) other;
        if (!Intrinsics.areEqual(this.url, openUrlData.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, openUrlData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, openUrlData.thumbnail)) {
            return false;
        }
        if (this.type != openUrlData.type) {
            return false;
        }
        return this.isIncognito == openUrlData.isIncognito;
    }

    /**
     * A null thumbnail hashes as 0, which keeps hashing consistent with equals for instances made
     * by the short constructor.
     */
    @Override
    public int hashCode() {
        int hashCode = ((this.url.hashCode() * 31) + this.title.hashCode()) * 31;
        String str = this.thumbnail;
        return ((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.type.hashCode()) * 31) + (this.isIncognito ? 1 : 0);
    }

    public String toString() {
        return "OpenUrlData(url=" + this.url + ", title=" + this.title + ", thumbnail=" + this.thumbnail + ", type=" + this.type + ", isIncognito=" + this.isIncognito + ')';
    }
}
