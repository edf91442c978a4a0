/*
 * Deferred action for a bookmark's delete choice; it starts the same delete task as
 * BookmarksViewModel.onDeleteBookmarkClicked, with that method's steps written out inline.
 */
package bookmark;

import app.base2.BaseViewModel;

import com.tv.browser.open.common.model.Bookmark;

import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DeleteBookmarkLambda extends LambdaBase implements Function0 {
    public final BookmarkFragment fragment;
    public final Bookmark bookmark;

    public DeleteBookmarkLambda(BookmarkFragment fragment, Bookmark bookmark) {
        super(0);
        this.fragment = fragment;
        this.bookmark = bookmark;
    }

    @Override
    public final Object invoke() {
        // If the fragment has been removed by the time this runs, nothing is deleted, and
        // getBookmarkViewModel is never called on a detached fragment.
        if (this.fragment.isAdded()) {
            BookmarksViewModel bookmarkViewModel = this.fragment.getBookmarkViewModel();
            Bookmark bookmark = this.bookmark;
            bookmarkViewModel.getClass();
            Intrinsics.checkNotNullParameter(bookmark, "bookmark");
            BaseViewModel.launchTask$default(bookmarkViewModel, new DeleteBookmarkContinuation(bookmarkViewModel, bookmark, null), null, null, null, null, 30, null);
        }
        // Function0 must return a value; Unit is returned whether or not the delete started.
        return Unit.INSTANCE;
    }
}
