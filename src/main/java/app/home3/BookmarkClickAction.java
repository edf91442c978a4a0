/*
 * Click callback for one bookmark tile on the home screen: when invoked with the clicked view, it
 * hands the bookmark captured at creation to the owning HomeAdapter's clickListener and returns
 * Unit.
 */
package app.home3;

import android.view.View;

import com.tv.browser.open.common.model.Bookmark;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BookmarkClickAction extends LambdaBase implements Function1 {
    public final HomeAdapter owner;
    public final Bookmark bookmark;
    public final int position;

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        // A null view throws here, so the listener only ever sees clicks from a real view.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.owner.clickListener.onItemClick(this.bookmark);
        return Unit.INSTANCE;
    }

    public BookmarkClickAction(HomeAdapter owner, Bookmark bookmark, int i) {
        super(1);
        this.owner = owner;
        this.bookmark = bookmark;
        this.position = i;
    }
}
