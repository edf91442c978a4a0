/*
 * Immutable holder of a single Bookmark, which may be null, with value equality on that bookmark.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;
import com.tv.browser.open.common.model.Bookmark;

public final class BookmarkData {
    public final Bookmark bookmark;

    public BookmarkData(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    @Override
    public final String toString() {
        return "BookmarkData(bookmark=" + this.bookmark + ')';
    }

    @Override
    public final int hashCode() {
        // A null bookmark hashes to 0. This matches equals, where the null-safe areEqual makes two
        // holders of null equal, and two holders of equal bookmarks are equal too.
        return this.bookmark == null ? 0 : this.bookmark.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BookmarkData)) {
            return false;
        } else {
            BookmarkData other2 = (BookmarkData)other;
            return Intrinsics.areEqual(this.bookmark, other2.bookmark);
        }
    }
}
