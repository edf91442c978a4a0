/*
 * Search engine option with a fixed title and icon drawable, plus mutable selection and focus
 * flags and a replaceable search URL. All five fields enter equality and hashing, so a change to
 * either flag or to the URL alters both results.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEngine {
    public final String title;
    public final int defaultIconRes;
    public boolean selected;
    public boolean requestFocus;
    /**
     * Not final, so the query URL can be replaced after construction; hashCode calls
     * title.hashCode() and searchUrl.hashCode(), so both must be non-null when hashing.
     */
    public String searchUrl;

    /**
     * Both flags start false; no argument is null-checked.
     */
    public SearchEngine(String title, int defaultIconRes, String searchUrl) {
        this.title = title;
        this.defaultIconRes = defaultIconRes;
        this.selected = false;
        this.requestFocus = false;
        this.searchUrl = searchUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchEngine)) {
            return false;
        }
        SearchEngine searchEngine = (SearchEngine) other;
        if (!Intrinsics.areEqual(this.title, searchEngine.title)) {
            return false;
        }
        if (this.defaultIconRes != searchEngine.defaultIconRes) {
            return false;
        }
        if (this.selected != searchEngine.selected) {
            return false;
        }
        if (this.requestFocus != searchEngine.requestFocus) {
            return false;
        }
        return Intrinsics.areEqual(this.searchUrl, searchEngine.searchUrl);
    }

    @Override
    public int hashCode() {
        return (((((((this.title.hashCode() * 31) + Integer.hashCode(this.defaultIconRes)) * 31) + (this.selected ? 1 : 0)) * 31) + (this.requestFocus ? 1 : 0)) * 31) + this.searchUrl.hashCode();
    }

    public String toString() {
        return "SearchEngine(title=" + this.title + ", defaultIconRes=" + this.defaultIconRes + ", selected=" + this.selected + ", requestFocus=" + this.requestFocus + ", searchUrl=" + this.searchUrl + ')';
    }
}
