/*
 * Saves a new bookmark through BookmarkRepository in two asynchronous steps and reports the
 * outcome through one of two events, savedEvent or failedEvent, which carry no data.
 */
package bookmark;

import android.app.Application;

import app.base2.BaseViewModel;
import app.repository.BookmarkRepository;

import kotlin.jvm.internal.Intrinsics;
import app.event.Event;
import kotlin.Unit;

public final class AddBookmarkViewModel extends BaseViewModel {
    public final BookmarkRepository repository;
    /**
     * Posted by NotifyBookmarkSavedLambda once the write task finishes.
     */
    public final Event<Unit> savedEvent;
    public final Event<Unit> failedEvent;

    public AddBookmarkViewModel(BookmarkRepository bookmarksRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(bookmarksRepository, "bookmarksRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = bookmarksRepository;
        this.savedEvent = new Event<>();
        this.failedEvent = new Event<>();
    }

    /**
     * Save on the add screen: a URL that is already bookmarked posts failedEvent; otherwise the row
     * is written (SaveBookmarkLambda) and savedEvent is posted.
     */
    public final void saveBookmark(String url, String name) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        // SaveBookmarkClickedContinuation runs first with the url only; its result is handed to
        // SaveBookmarkLambda, which chooses between posting the failure event and starting the
        // actual write.
        BaseViewModel.launchTask$default(this, new SaveBookmarkClickedContinuation(this, url, null), null, null, new SaveBookmarkLambda(this, name, url), null, 22, null);
    }
}
