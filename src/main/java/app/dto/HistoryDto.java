/*
 * Holds one history row as public mutable fields with a getter and setter for each; convertDto in
 * this package passes it to HistoryMapper, which builds the History model from it.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

/**
 * A row of the history table. itemType holds a HistoryType constant name. title, url, itemType
 * and favIconUrl start empty and their setters reject null; favicon and incognito may be null.
 */
public final class HistoryDto {

    public long id;
    /**
     * id and time start at 0 until set.
     */
    public long time;
    public String title = "";
    public String url = "";

    public String favicon;
    /**
     * A boxed Boolean, so null is a third state apart from true and false, and code that unboxes
     * it must handle null.
     */
    public Boolean incognito;

    /**
     * The setter checks only for null, not that the string names a HistoryType constant.
     */
    public String itemType = "";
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

    public final Boolean getIncognito() {
        return this.incognito;
    }

    public final String getItemType() {
        return this.itemType;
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

    public final void setIncognito(Boolean incognito) {
        this.incognito = incognito;
    }

    public final void setItemType(String itemType) {
        // A null throws before the assignment, leaving the previous item type in place.
        Intrinsics.checkNotNullParameter(itemType, "<set-?>");
        this.itemType = itemType;
    }

    public final void setFavIconUrl(String favIconUrl) {
        Intrinsics.checkNotNullParameter(favIconUrl, "<set-?>");
        this.favIconUrl = favIconUrl;
    }
}
