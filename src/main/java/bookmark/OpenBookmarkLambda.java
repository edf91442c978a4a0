/*
 * Deferred action that opens a bookmark in a tab through TabManager, passing the bookmark's url,
 * title and screenshot plus an OpenInBrowserLambda that launches the browser screen.
 */
package bookmark;

import com.tv.browser.open.common.model.Bookmark;

import app.main2.TabManager;

import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;
import kotlin.Unit;

public final class OpenBookmarkLambda extends LambdaBase implements Function0 {
    public final BookmarkFragment fragment;
    public final Bookmark bookmark;

    public OpenBookmarkLambda(BookmarkFragment fragment, Bookmark bookmark) {
        super(0);
        this.fragment = fragment;
        this.bookmark = bookmark;
    }

    @Override
    public final Object invoke() {
        // Skipped once the fragment is detached, since the launch callback relies on the
        // fragment's context and launcher.
        if (this.fragment.isAdded()) {
            TabManager tabManager = TabManager.INSTANCE;
            TabManager.openTab(this.bookmark.getUrl(), this.bookmark.getTitle(), this.bookmark.getScreenshot(), null, false, new OpenInBrowserLambda(this.fragment), 8);
        }
        return Unit.INSTANCE;
    }
}
