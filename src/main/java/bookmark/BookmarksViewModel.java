/*
 * Keeps the bookmark list screen's data. At construction it starts observing the repository and
 * republishes each list through bookmarksLiveData. Its two delete actions only change the stored
 * rows, and the list updates through that same observation.
 */
package bookmark;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.base2.BaseViewModel;
import app.repository.BookmarkRepository;

import com.tv.browser.open.common.model.Bookmark;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BookmarksViewModel extends BaseViewModel {
    public final BookmarkRepository repository;
    /**
     * Fed only by PublishListLambda; holds the latest list the repository emitted.
     */
    public final u_2<List<Bookmark>> bookmarksLiveData;

    public BookmarksViewModel(BookmarkRepository bookmarksRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(bookmarksRepository, "bookmarksRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = bookmarksRepository;
        this.bookmarksLiveData = new u_2<>();
        // Started in the constructor so loading begins as soon as the view model exists; each
        // emitted list goes to PublishListLambda. This uses launchSafely, while the delete actions
        // use launchTask.
        BaseViewModel.launchSafely$default(this, new ObserveDataContinuation(this, null), null, null, new PublishListLambda(this), null, 22, null);
    }

    /** The Delete button of a bookmark's dialog: removes that row; the list follows through its flow. */
    public final void onDeleteBookmarkClicked(Bookmark bookmark) {
        Intrinsics.checkNotNullParameter(bookmark, "bookmark");
        BaseViewModel.launchTask$default(this, new DeleteBookmarkContinuation(this, bookmark, null), null, null, null, null, 30, null);
    }

    /** The confirmed Delete all: clears the bookmarks table. */
    public final void onButtonDeleteAllClicked() {
        BaseViewModel.launchTask$default(this, new DeleteAllBookmarksContinuation(this, null), null, null, null, null, 30, null);
    }
}
