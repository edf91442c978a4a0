/*
 * Function1 that, when called with Unit, wraps the stored bookmark in a new BookmarkData and sets
 * it as the value of the view model's bookmarkData.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;
import com.tv.browser.open.common.model.Bookmark;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.Unit;

public final class AddBookmarkAction extends LambdaBase implements Function1 {
    public final BrowserViewModel viewModel;
    public final Bookmark bookmark;

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a non-null Unit. Its value is otherwise ignored.
        Intrinsics.checkNotNullParameter((Unit) p0, "it");
        this.viewModel.bookmarkData.setValue(new BookmarkData(this.bookmark));
        return Unit.INSTANCE;
    }

    public AddBookmarkAction(BrowserViewModel viewModel, Bookmark bookmark) {
        super(1);
        this.viewModel = viewModel;
        this.bookmark = bookmark;
    }
}
