package di;

import android.app.Application;

import app.repository.BookmarkRepository;

/**
 * The app component as the Bookmarks component reads it. di2.AppComponent, the one app component,
 * implements it.
 */
public interface CoreComponent {
    Application getApplication();

    BookmarkRepository getBookmarkRepository();
}
