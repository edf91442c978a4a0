package app.bookmarks.ui;

import com.tv.browser.open.common.model.Bookmark;

/**
 * Stand-in (src/pending, see README): the build uses it only while no source of app.bookmarks.ui.BookmarkAdapter is in the
 * build, so that the shared click listener app.anime2.ClickHandler, which the search lists hand their
 * rows' clicks to, compiles. It holds only the names ClickHandler reads; its own list is not in the
 * build yet.
 */
public final class BookmarkAdapter {
    public interface OnBookmarkClickListener {
        void onBookmarkClick(Bookmark bookmark);
    }

    public final OnBookmarkClickListener listener;

    public BookmarkAdapter(OnBookmarkClickListener listener) {
        this.listener = listener;
    }
}
